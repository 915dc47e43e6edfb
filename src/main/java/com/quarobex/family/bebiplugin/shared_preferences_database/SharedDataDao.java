/*
 * Room data-access interface over the SharedDataEntity table. It reads rows by key, or by key and
 * stored type, and returns them as lists or as cursors.
 */
package com.quarobex.family.bebiplugin.shared_preferences_database;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Access to SharedDataEntity rows; SharedDataDao_Impl carries the SQL below.
 */
@Dao
public interface SharedDataDao {
    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void AddSharedData(SharedDataEntity entity);

    /**
     * Rows are matched by primary key only; SharedStorageTest deletes rows with entities that
     * carry just the key.
     */
    @Delete
    void DeleteAllData(SharedDataEntity... entities);

    /**
     * Returns how many rows matched, 0 when none did.
     */
    @Delete
    int DeleteData(SharedDataEntity entity);

    @Query("select * from SharedDataEntity")
    List<SharedDataEntity> GetAllSharedData();

    /**
     * The caller owns the returned Cursor and must close it.
     */
    @Query("select * from SharedDataEntity where entity_key = :entity_key")
    Cursor GetCursorByKey(String entity_key);

    @Query("select * from SharedDataEntity where entity_key = :entity_key AND value_type_string = :value_type_string")
    Cursor GetCursorByKeyAndType(String entity_key, String value_type_string);

    @Query("select * from SharedDataEntity where entity_key = :entity_key")
    List<SharedDataEntity> GetDataByKey(String entity_key);

    @Query("select * from SharedDataEntity where entity_key = :entity_key AND value_type_string = :value_type_string")
    List<SharedDataEntity> GetDataByKeyAndType(String entity_key, String value_type_string);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void InsertAll(SharedDataEntity... entities);

    @Query("delete from SharedDataEntity")
    void RemoveAllSharedData();

    /**
     * Changes only rows that already exist; an entity whose key is absent inserts nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void UpdateData(SharedDataEntity entity);
}
