package com.quarobex.family.bebiplugin;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.room.Room;

import com.quarobex.family.bebiplugin.shared_preferences_database.AppDatabase;
import com.quarobex.family.bebiplugin.shared_preferences_database.SharedDataDao;
import com.quarobex.family.bebiplugin.shared_preferences_database.SharedDataEntity;

import java.util.Map;
import java.util.Set;

public class SharedFileContentProvider extends ContentProvider
{
    private static final String DBNAME = "mydb";
    private AppDatabase appDatabase;
    private SharedDataDao sharedDataDao;
    /**
     * The authority comes from the package name alone, so a provider is reachable by these URIs
     * only when it is registered under exactly this authority.
     */
    public static String GetProviderName(String packageName)
    {
        return packageName + ".shared_data_provider";
    }
    public static String GetSharedDataPath(String packageName)
    {
        return "content://" + GetProviderName(packageName) + "/shared_data";
    }
    public static Uri GetSharedDataPathURI(String packageName)
    {
        return Uri.parse(GetSharedDataPath(packageName));
    }
    /**
     * Each pair becomes its own entity and DAO call, so a ContentValues with three keys makes
     * three AddSharedData calls and an empty one writes nothing.
     */
    public void InsertContentValuesToDatabase(ContentValues values)
    {
        Set<Map.Entry<String,Object>> items = values.valueSet();
        for(Map.Entry<String,Object> item : items)
        {
            SharedDataEntity entity = new SharedDataEntity(item);
            sharedDataDao.AddSharedData(entity);
        }
    }
    @Override
    public int delete(Uri URI, String selection, String[] selectionArgs)
    {
        // Only the selection string shapes the entity; the URI and selection arguments play no
        // part in what is deleted.
        SharedDataEntity entity = new SharedDataEntity(selection);
        return sharedDataDao.DeleteData(entity);
    }

    @Override
    public String getType(Uri uri)
    {
        String type = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + GetProviderName(getContext().getPackageName()) + ".SharedDataEntity";
        Log.w(BebiPluginController.TAG,"getType: " + type);
        return type;
    }

    /**
     * Returns the request URI unchanged, not a URI for the new row.
     */
    @Override
    public Uri insert(Uri URI, ContentValues contentValues)
    {
        if(appDatabase != null && sharedDataDao != null)
        {
            InsertContentValuesToDatabase(contentValues);
        }
        else
        {
            Log.e(BebiPluginController.TAG,"insert: Unable To perform Insert operation on url: " + URI.toString());
        }

        return URI;
    }

    @Override
    public boolean onCreate()
    {
        try
        {
            // An exception here is caught below and returns false, leaving at least the DAO null,
            // which the null checks in insert, query and update guard against.
            appDatabase = Room.databaseBuilder(getContext(), AppDatabase.class, DBNAME).build();
            sharedDataDao = appDatabase.getSharedDao();
            if(appDatabase != null && sharedDataDao != null)
            {
                Log.w(BebiPluginController.TAG,"onCreate: Successfully Create Database " + DBNAME);
                return true;
            }
            else
            {
                Log.w(BebiPluginController.TAG,"onCreate: Failed to create database " + DBNAME);
                return false;
            }
        }
        catch (Exception ex)
        {
            Log.e(BebiPluginController.TAG, "onCreate: Exception" + ex.getMessage());
            return false;
        }
    }
    @Override
    public Cursor query(Uri URI, String[] projection, String selection, String[] args, String sortOrder)
    {
        try
        {
            if(appDatabase != null && sharedDataDao != null) {
                // The arguments must hold the key first and the type name second; a shorter array
                // throws, is caught, and yields a null cursor just like an unready database.
                String key = args[0];
                String type = args[1];
                return sharedDataDao.GetCursorByKeyAndType(key, type);
            }
        }
        catch (Exception ex)
        {
            Log.e(BebiPluginController.TAG,"query: Exception " + ex.getMessage() );
        }
        return null;
    }

    @Override
    public int update(Uri URI, ContentValues contentValues, String selection, String[] selectionArgs)
    {
        if(appDatabase != null && sharedDataDao != null)
        {
            InsertContentValuesToDatabase(contentValues);
        }
        else
        {
            Log.e(BebiPluginController.TAG,"update: Unable To perform update operation on url: " + URI.toString());
        }
        // Reports zero rows changed even when values were written.
        return 0;
    }
}
