/*
 * Exercises the plug-in's shared storage in three ways: through the controller's string read and
 * write calls, through SharedFileContentProvider's insert, query, update and delete, and directly
 * through the Room DAO on an in-memory database. Each storage step runs inside onWorker while the
 * test thread waits for it, so failures inside the job still fail the test. Provider queries take
 * the key and the stored Java type name as selection arguments, and stringIn reads the cursors
 * they return.
 */
package com.quarobex.family.bebiplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.Room;

import com.quarobex.family.bebiplugin.shared_preferences_database.AppDatabase;
import com.quarobex.family.bebiplugin.shared_preferences_database.SharedDataDao;
import com.quarobex.family.bebiplugin.shared_preferences_database.SharedDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Storage runs off Android's main thread, as Unity calls it, since Room refuses the main thread. */
@RunWith(RobolectricTestRunner.class)
public class SharedStorageTest {
    private Activity activity;
    private BebiPluginController controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The controller is a shared singleton, so it is re-initialized with each test's new
        // activity.
        controller = BebiPluginController.GetInstance();
        controller.Initialize(activity, activity);
    }

    /**
     * Runs the job on a new thread and waits up to 30 seconds. An exception or failed assertion
     * inside the job comes back from get wrapped in ExecutionException, and a hang comes back as
     * TimeoutException.
     */
    private static <T> T onWorker(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        new Thread(task).start();
        return task.get(30, TimeUnit.SECONDS);
    }

    private static String stringIn(Cursor cursor, String column) {
        try {
            // Reads the first row's column, or gives null when the cursor is empty; finally closes
            // the cursor either way.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(column)) : null;
        } finally {
            cursor.close();
        }
    }

    /** What the provider holds in column for key, stored as type; null when it holds no such row. */
    private static String stored(ContentResolver resolver, Uri uri, String key, String type, String column) {
        // Selection is null: key and type go in as the two selection arguments, in that order.
        return stringIn(resolver.query(uri, null, null, new String[]{key, type}, null), column);
    }

    @Test
    public void writtenStringIsReadBackAndReplaced() throws Exception {
        List<String> read = onWorker(() -> {
            controller.WriteSharedString("prefs", "coins", "120", activity, activity);
            // Write 120 then read, then write 130 then read: the second write replaces the first,
            // and a missing key yields the default "0".
            String first = controller.ReadSharedString("prefs", "coins", "0", activity, activity);
            controller.WriteSharedString("prefs", "coins", "130", activity, activity);
            String second = controller.ReadSharedString("prefs", "coins", "0", activity, activity);
            return List.of(first, second, controller.ReadSharedString("prefs", "missing", "0", activity, activity));
        });
        assertEquals(List.of("120", "130", "0"), read);
    }

    @Test
    public void otherAppsStringIsReadThroughItsProvider() throws Exception {
        // Registers a provider under other.app's authority; no.provider has none, so its read
        // falls back to the default.
        Robolectric.setupContentProvider(SharedFileContentProvider.class, SharedFileContentProvider.GetProviderName("other.app"));
        List<String> read = onWorker(() -> {
            ContentValues values = new ContentValues();
            values.put("name", "other");
            activity.getContentResolver().insert(SharedFileContentProvider.GetSharedDataPathURI("other.app"), values);
            return List.of(controller.ReadSharedStringFromOtherApp("other.app", "prefs", "name", "none", activity, activity),
                    controller.ReadSharedStringFromOtherApp("no.provider", "prefs", "name", "none", activity, activity));
        });
        assertEquals(List.of("other", "none"), read);
    }

    @Test
    public void providerStoresSupportedTypesAndDeletesByKey() throws Exception {
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = SharedFileContentProvider.GetSharedDataPathURI(activity.getPackageName());
        onWorker(() -> {
            ContentValues values = new ContentValues();
            values.put("s", "text");
            // One insert stores each entry as its own row, keyed by the entry name and typed by
            // its Java class name.
            values.put("b", true);
            values.put("i", 7);
            values.put("f", 1.5f);
            values.put("l", 5L);
            resolver.insert(uri, values);
            assertEquals("text", stored(resolver, uri, "s", "java.lang.String", "string_value"));
            // A boolean is kept in an integer column, so reading it as a string gives "1".
            assertEquals("1", stored(resolver, uri, "b", "java.lang.Boolean", "bool_value"));
            assertEquals("7", stored(resolver, uri, "i", "java.lang.Integer", "int_value"));
            assertEquals("1.5", stored(resolver, uri, "f", "java.lang.Float", "float_value"));
            // The Long is not stored: no row exists, and the provider logs a message ending in its
            // type name.
            assertNull(stored(resolver, uri, "l", "java.lang.Long", "value_type_string"));
            // A key stored under another type is not found, because lookups need both key and type
            // to match.
            assertNull(stored(resolver, uri, "i", "java.lang.String", "string_value"));
            // Without the key and type to look up, the query gives no cursor.
            assertNull(resolver.query(uri, null, null, null, null));

            ContentValues update = new ContentValues();
            update.put("s", "changed");
            // Update changes only the keys in the values, and other rows stay as they were.
            resolver.update(uri, update, null, null);
            assertEquals("changed", stored(resolver, uri, "s", "java.lang.String", "string_value"));

            // Delete takes the key as its selection string and removes only that key's row.
            resolver.delete(uri, "s", null);
            assertNull(stored(resolver, uri, "s", "java.lang.String", "string_value"));
            assertEquals("7", stored(resolver, uri, "i", "java.lang.Integer", "int_value"));
            return null;
        });
        // ShadowLog keeps entries from all threads, so the worker's log is visible here.
        assertTrue(ShadowLog.getLogsForTag(BebiPluginController.TAG).stream()
                .anyMatch(item -> item.msg.endsWith("java.lang.Long")));
        assertEquals("vnd.android.cursor.item/vnd.com.quarobex.family.bebiplugin.shared_data_provider.SharedDataEntity",
                resolver.getType(uri));
    }

    private static SharedDataEntity entity(String key, String value) {
        SharedDataEntity entity = new SharedDataEntity(key);
        entity.SetStringValue(value);
        return entity;
    }

    @Test
    public void daoReadsWritesAndClearsTheRoomStore() throws Exception {
        AppDatabase database = Room.inMemoryDatabaseBuilder(activity, AppDatabase.class).build();
        SharedDataDao dao = database.getSharedDao();
        onWorker(() -> {
            SharedDataEntity flags = new SharedDataEntity("flags");
            // Setting a float and then a boolean keeps both values, but the type string is the one
            // from the last setter.
            flags.SetFloatValue(0.25f);
            flags.SetBooleanValue(false);
            dao.InsertAll(entity("a", "1"), entity("b", "2"), flags);
            assertEquals(3, dao.GetAllSharedData().size());
            SharedDataEntity read = dao.GetDataByKey("flags").get(0);
            assertEquals(Float.valueOf(0.25f), read.float_value);
            assertFalse(read.bool_value);
            assertEquals("java.lang.Boolean", read.value_type_string);
            // The string column stays null, since no string was set.
            assertNull(read.string_value);
            assertEquals(1, dao.GetDataByKeyAndType("a", "java.lang.String").size());
            assertEquals(0, dao.GetDataByKeyAndType("a", "java.lang.Integer").size());

            dao.UpdateData(entity("a", "updated"));
            // Updating a key that is absent adds no row.
            dao.UpdateData(entity("absent", "x"));
            assertEquals("updated", dao.GetDataByKey("a").get(0).string_value);
            assertEquals(0, dao.GetDataByKey("absent").size());
            assertEquals("updated", stringIn(dao.GetCursorByKey("a"), "string_value"));

            // Entities that carry only the key are enough to delete, which leaves just flags.
            dao.DeleteAllData(new SharedDataEntity("a"), new SharedDataEntity("b"));
            assertEquals(1, dao.GetAllSharedData().size());
            dao.RemoveAllSharedData();
            assertEquals(0, dao.GetAllSharedData().size());

            dao.AddSharedData(entity("c", "3"));
            // clearAllTables empties the table just as RemoveAllSharedData does.
            database.clearAllTables();
            assertEquals(0, dao.GetAllSharedData().size());
            return null;
        });
        database.close();
    }
}
