/*
 * Room database declaration for two cache tables, AI-analysis results and record lists, at schema
 * version 2 with schema export off. Room generates the concrete class, and the two abstract
 * methods return its DAOs.
 */
package com.privetro.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cachedb.AiAnalysisCacheDao;
import app.cachedb.LunarDatabaseCompanion;
import app.cachedb.RecordListCacheDao;

@StabilityInferred(parameters = 0)
@Database(entities = {AiAnalysisCacheEntity.class, RecordListCacheEntity.class}, version = 2, exportSchema = false)
public abstract class LunarLocalDatabase extends RoomDatabase {
    public static final int $stable = 8;
    public static final LunarDatabaseCompanion Companion = new LunarDatabaseCompanion();
    // The field is volatile, so a write by one thread is visible to others. It is null until
    // assigned.
    public static volatile LunarLocalDatabase instance;

    public abstract AiAnalysisCacheDao aiAnalysisCacheDao();

    public abstract RecordListCacheDao recordListCacheDao();
}
