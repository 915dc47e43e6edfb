/*
 * Abstract Room database whose only declared member returns the SharedDataDao.
 */
package com.quarobex.family.bebiplugin.shared_preferences_database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract SharedDataDao getSharedDao();
}
