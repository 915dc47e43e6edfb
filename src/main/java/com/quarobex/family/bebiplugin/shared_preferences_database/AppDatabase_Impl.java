/*
 * Builds, checks and opens the one-table SQLite store behind AppDatabase. createOpenHelper gives a
 * RoomOpenHelper delegate that creates, drops, opens and validates the SharedDataEntity table. The
 * opened handle is stored in mDatabase and feeds the invalidation tracker. getSharedDao builds a
 * single SharedDataDao_Impl on first use and hands it to every caller, while clearAllTables
 * empties the table and compacts the file. No migrations, auto-migrations or type converters are
 * declared.
 */
package com.quarobex.family.bebiplugin.shared_preferences_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so a DAO written under the lock in getSharedDao is visible to threads that read it
   * without taking the lock.
   */
  private volatile SharedDataDao _sharedDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version; RoomOpenHelper compares it with the file's stored
    // version to choose between create, migrate and plain open, and it checks the first hash
    // string against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // entity_key is the primary key, so there is at most one row per key; the five value
        // columns are nullable, so a row fills only the column matching its type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SharedDataEntity` (`entity_key` TEXT NOT NULL, `value_type_string` TEXT, `string_value` TEXT, `float_value` REAL, `int_value` INTEGER, `bool_value` INTEGER, PRIMARY KEY(`entity_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash is kept in the row with id 42, and INSERT OR REPLACE keeps that row
        // unique; later opens compare it with the hash passed to RoomOpenHelper to spot a changed
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '331c8c3cbf9676986dd410e0d82a53c7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SharedDataEntity`");
        // Callbacks hear of the destructive drop only after the table is gone; mCallbacks is null
        // when none were registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and the callbacks run, because
        // both act on this open handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Compare the expected table layout with the one found in the database
        final HashMap<String, TableInfo.Column> _columnsSharedDataEntity = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQL type, not-null flag, primary-key position (1 for the
        // single key, 0 for the rest) and default value; any difference from the file fails
        // validation.
        _columnsSharedDataEntity.put("entity_key", new TableInfo.Column("entity_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedDataEntity.put("value_type_string", new TableInfo.Column("value_type_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedDataEntity.put("string_value", new TableInfo.Column("string_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedDataEntity.put("float_value", new TableInfo.Column("float_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedDataEntity.put("int_value", new TableInfo.Column("int_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedDataEntity.put("bool_value", new TableInfo.Column("bool_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys or indices are expected, so any found in the file also
        // count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSharedDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSharedDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSharedDataEntity = new TableInfo("SharedDataEntity", _columnsSharedDataEntity, _foreignKeysSharedDataEntity, _indicesSharedDataEntity);
        final TableInfo _existingSharedDataEntity = TableInfo.read(_db, "SharedDataEntity");
        // On mismatch the result carries both the expected and the found layout, so the failure
        // message shows the difference.
        if (! _infoSharedDataEntity.equals(_existingSharedDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SharedDataEntity(com.quarobex.family.bebiplugin.shared_preferences_database.SharedDataEntity).\n"
                  + " Expected:\n" + _infoSharedDataEntity + "\n"
                  + " Found:\n" + _existingSharedDataEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "331c8c3cbf9676986dd410e0d82a53c7", "6e5761d66e52446544f0efd23453c6ef");
    // The configured factory builds the helper from the database name and the callback above, so
    // creation, validation and opening all run through that callback on first access.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only SharedDataEntity is tracked, and there are no views or shadow tables, so observers are
    // notified only when this table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SharedDataEntity");
  }

  @Override
  public void clearAllTables() {
    // The delete, checkpoint and VACUUM all block on disk I/O, so calls from the main thread are
    // rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SharedDataEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction so that the deletions are moved from the
      // write-ahead log into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to its required converters; SharedDataDao_Impl reports an empty list.
    _typeConvertersMap.put(SharedDataDao.class, SharedDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public SharedDataDao getSharedDao() {
    // This fast path takes no lock. The second null check inside synchronized stops two racing
    // threads from each building a DAO.
    if (_sharedDataDao != null) {
      return _sharedDataDao;
    } else {
      synchronized(this) {
        if(_sharedDataDao == null) {
          _sharedDataDao = new SharedDataDao_Impl(this);
        }
        return _sharedDataDao;
      }
    }
  }
}
