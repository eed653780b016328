/*
 * Separate Room database at version 1 with a single chart-cache table, reached through the
 * generated cacheDao.
 */
package com.privetro.data.local;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.CacheDao;

@StabilityInferred(parameters = 0)
@Database(entities = {ChartCacheEntity.class}, version = 1, exportSchema = false)
public abstract class LunarDatabase extends RoomDatabase {
    public abstract CacheDao cacheDao();
}
