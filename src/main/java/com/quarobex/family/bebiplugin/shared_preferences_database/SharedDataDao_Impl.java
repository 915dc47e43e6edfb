/*
 * Stores and reads SharedDataEntity rows, one per entity_key, through the RoomDatabase given to
 * the constructor. Writes use prebuilt insert, delete and update adapters or a shared delete-all
 * statement, and each write runs in its own transaction. Reads bind the key, and optionally the
 * type string, to pooled queries, then map each cursor row back into a new SharedDataEntity. Two
 * lookups return the open Cursor instead, and the caller must close it. Booleans are stored as 0/1
 * integers and floats as SQLite REAL.
 */
package com.quarobex.family.bebiplugin.shared_preferences_database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SharedDataDao_Impl implements SharedDataDao {
  /**
   * Database that every adapter and query runs on; it owns the connection and the transactions.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a key that already exists overwrites the whole row
   * instead of failing.
   */
  private final EntityInsertionAdapter<SharedDataEntity> __insertionAdapterOfSharedDataEntity;

  /**
   * Deletes by entity_key alone; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SharedDataEntity> __deletionAdapterOfSharedDataEntity;

  /**
   * Rewrites all six columns of the row whose key equals the entity's key.
   */
  private final EntityDeletionOrUpdateAdapter<SharedDataEntity> __updateAdapterOfSharedDataEntity;

  /**
   * Reusable statement that deletes every row; it is acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllSharedData;

  public SharedDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSharedDataEntity = new EntityInsertionAdapter<SharedDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SharedDataEntity` (`entity_key`,`value_type_string`,`string_value`,`float_value`,`int_value`,`bool_value`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SharedDataEntity value) {
        // Parameters 1 to 6 follow the column order of the INSERT. Binding a null key violates the
        // NOT NULL constraint on entity_key.
        if (value.entity_key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.entity_key);
        }
        if (value.value_type_string == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value_type_string);
        }
        if (value.string_value == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.string_value);
        }
        if (value.float_value == null) {
          stmt.bindNull(4);
        } else {
          // bindDouble widens the Float exactly, and the reads narrow it back with getFloat, so a
          // value such as 0.1f round-trips unchanged.
          stmt.bindDouble(4, value.float_value);
        }
        if (value.int_value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.int_value);
        }
        // Booleans are stored as 0/1 integers
        final Integer _tmp;
        if (value.bool_value == null) {
          _tmp = null;
        } else {
          // true binds 1 and false binds 0; a null Boolean stays NULL, so an unset value is kept
          // apart from false.
          _tmp = value.bool_value ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSharedDataEntity = new EntityDeletionOrUpdateAdapter<SharedDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SharedDataEntity` WHERE `entity_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SharedDataEntity value) {
        if (value.entity_key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.entity_key);
        }
      }
    };
    this.__updateAdapterOfSharedDataEntity = new EntityDeletionOrUpdateAdapter<SharedDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `SharedDataEntity` SET `entity_key` = ?,`value_type_string` = ?,`string_value` = ?,`float_value` = ?,`int_value` = ?,`bool_value` = ? WHERE `entity_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SharedDataEntity value) {
        // SET entity_key receives the same value as the WHERE key in parameter 7, so the key
        // itself never changes. OR REPLACE settles a constraint conflict by replacing the
        // conflicting row.
        if (value.entity_key == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.entity_key);
        }
        if (value.value_type_string == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value_type_string);
        }
        if (value.string_value == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.string_value);
        }
        if (value.float_value == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.float_value);
        }
        if (value.int_value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.int_value);
        }
        final Integer _tmp;
        if (value.bool_value == null) {
          _tmp = null;
        } else {
          _tmp = value.bool_value ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Key for the WHERE clause
        if (value.entity_key == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.entity_key);
        }
      }
    };
    this.__preparedStmtOfRemoveAllSharedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SharedDataEntity";
        return _query;
      }
    };
  }

  @Override
  public void AddSharedData(SharedDataEntity entity) {
    // This call blocks its thread, so it refuses to run while a suspending Room transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so a failed
    // insert rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSharedDataEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAllData(SharedDataEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each passed entity by its key in one transaction. Rows with other keys remain, and
      // an empty array deletes nothing.
      __deletionAdapterOfSharedDataEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int DeleteData(SharedDataEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts the rows removed: 1 when the key exists and 0 when it does not, since entity_key is
      // unique.
      final int _total = __deletionAdapterOfSharedDataEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SharedDataEntity> GetAllSharedData() {
    final String _sql = "select * from SharedDataEntity";
    // Takes a pooled query with zero bound arguments; it goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once before the loop, and a missing column throws instead of
      // reading the wrong data.
      final int _cursorIndexOfEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_key");
      final int _cursorIndexOfValueTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "value_type_string");
      final int _cursorIndexOfStringValue = CursorUtil.getColumnIndexOrThrow(_cursor, "string_value");
      final int _cursorIndexOfFloatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "float_value");
      final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, "int_value");
      final int _cursorIndexOfBoolValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bool_value");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<SharedDataEntity> _result = new ArrayList<SharedDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SharedDataEntity _item;
        _item = new SharedDataEntity();
        if (_cursor.isNull(_cursorIndexOfEntityKey)) {
          _item.entity_key = null;
        } else {
          _item.entity_key = _cursor.getString(_cursorIndexOfEntityKey);
        }
        if (_cursor.isNull(_cursorIndexOfValueTypeString)) {
          _item.value_type_string = null;
        } else {
          _item.value_type_string = _cursor.getString(_cursorIndexOfValueTypeString);
        }
        if (_cursor.isNull(_cursorIndexOfStringValue)) {
          _item.string_value = null;
        } else {
          _item.string_value = _cursor.getString(_cursorIndexOfStringValue);
        }
        if (_cursor.isNull(_cursorIndexOfFloatValue)) {
          _item.float_value = null;
        } else {
          _item.float_value = _cursor.getFloat(_cursorIndexOfFloatValue);
        }
        if (_cursor.isNull(_cursorIndexOfIntValue)) {
          _item.int_value = null;
        } else {
          _item.int_value = _cursor.getInt(_cursorIndexOfIntValue);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBoolValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBoolValue);
        }
        // Any nonzero integer reads as true (a stored 2 gives true), 0 gives false and NULL gives
        // null.
        _item.bool_value = _tmp == null ? null : _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally keeps the query pool usable even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor GetCursorByKey(String entity_key) {
    // The cursor is returned still open, and the caller is responsible for reading and closing it.
    final String _sql = "select * from SharedDataEntity where entity_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL, and since entity_key = NULL is never true in SQL, such a call matches
    // no rows.
    if (entity_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, entity_key);
    }
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public Cursor GetCursorByKeyAndType(String entity_key, String value_type_string) {
    // Both conditions must hold. The type is the class name written by SharedDataEntity's setters,
    // so asking for "java.lang.Integer" misses a row stored through SetFloatValue.
    final String _sql = "select * from SharedDataEntity where entity_key = ? AND value_type_string = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entity_key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entity_key);
    }
    _argIndex = 2;
    if (value_type_string == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value_type_string);
    }
    final Cursor _cursor = __db.query(_statement);
    return _cursor;
  }

  @Override
  public List<SharedDataEntity> GetDataByKey(String entity_key) {
    final String _sql = "select * from SharedDataEntity where entity_key = ?";
    // Because entity_key is the primary key, the returned list holds zero or one entity.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (entity_key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, entity_key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_key");
      final int _cursorIndexOfValueTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "value_type_string");
      final int _cursorIndexOfStringValue = CursorUtil.getColumnIndexOrThrow(_cursor, "string_value");
      final int _cursorIndexOfFloatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "float_value");
      final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, "int_value");
      final int _cursorIndexOfBoolValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bool_value");
      final List<SharedDataEntity> _result = new ArrayList<SharedDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SharedDataEntity _item;
        _item = new SharedDataEntity();
        if (_cursor.isNull(_cursorIndexOfEntityKey)) {
          _item.entity_key = null;
        } else {
          _item.entity_key = _cursor.getString(_cursorIndexOfEntityKey);
        }
        if (_cursor.isNull(_cursorIndexOfValueTypeString)) {
          _item.value_type_string = null;
        } else {
          _item.value_type_string = _cursor.getString(_cursorIndexOfValueTypeString);
        }
        if (_cursor.isNull(_cursorIndexOfStringValue)) {
          _item.string_value = null;
        } else {
          _item.string_value = _cursor.getString(_cursorIndexOfStringValue);
        }
        if (_cursor.isNull(_cursorIndexOfFloatValue)) {
          _item.float_value = null;
        } else {
          _item.float_value = _cursor.getFloat(_cursorIndexOfFloatValue);
        }
        if (_cursor.isNull(_cursorIndexOfIntValue)) {
          _item.int_value = null;
        } else {
          _item.int_value = _cursor.getInt(_cursorIndexOfIntValue);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBoolValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBoolValue);
        }
        _item.bool_value = _tmp == null ? null : _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SharedDataEntity> GetDataByKeyAndType(String entity_key, String value_type_string) {
    final String _sql = "select * from SharedDataEntity where entity_key = ? AND value_type_string = ?";
    // Same filter as GetCursorByKeyAndType, but the rows are mapped into entities and the cursor
    // is closed here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entity_key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entity_key);
    }
    _argIndex = 2;
    if (value_type_string == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value_type_string);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_key");
      final int _cursorIndexOfValueTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "value_type_string");
      final int _cursorIndexOfStringValue = CursorUtil.getColumnIndexOrThrow(_cursor, "string_value");
      final int _cursorIndexOfFloatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "float_value");
      final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, "int_value");
      final int _cursorIndexOfBoolValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bool_value");
      final List<SharedDataEntity> _result = new ArrayList<SharedDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SharedDataEntity _item;
        _item = new SharedDataEntity();
        if (_cursor.isNull(_cursorIndexOfEntityKey)) {
          _item.entity_key = null;
        } else {
          _item.entity_key = _cursor.getString(_cursorIndexOfEntityKey);
        }
        if (_cursor.isNull(_cursorIndexOfValueTypeString)) {
          _item.value_type_string = null;
        } else {
          _item.value_type_string = _cursor.getString(_cursorIndexOfValueTypeString);
        }
        if (_cursor.isNull(_cursorIndexOfStringValue)) {
          _item.string_value = null;
        } else {
          _item.string_value = _cursor.getString(_cursorIndexOfStringValue);
        }
        if (_cursor.isNull(_cursorIndexOfFloatValue)) {
          _item.float_value = null;
        } else {
          _item.float_value = _cursor.getFloat(_cursorIndexOfFloatValue);
        }
        if (_cursor.isNull(_cursorIndexOfIntValue)) {
          _item.int_value = null;
        } else {
          _item.int_value = _cursor.getInt(_cursorIndexOfIntValue);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBoolValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBoolValue);
        }
        _item.bool_value = _tmp == null ? null : _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void InsertAll(SharedDataEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in through one transaction, so either every row is written or, if one
      // fails, none is. When the array repeats a key, the later entity's values win through OR
      // REPLACE.
      __insertionAdapterOfSharedDataEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void RemoveAllSharedData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and returned in finally after it
    // ends, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllSharedData.acquire();
    __db.beginTransaction();
    try {
      // Removes every row regardless of key.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllSharedData.release(_stmt);
    }
  }

  @Override
  public void UpdateData(SharedDataEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A key with no matching row changes nothing and inserts nothing; the count of affected rows
      // is discarded.
      __updateAdapterOfSharedDataEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because no column needs a type converter; AppDatabase_Impl reports this list for the
   * DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
