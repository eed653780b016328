/*
 * Concrete Room database exposing two cache DAOs and tying the invalidation tracker and table
 * clearing to the ai_analysis_cache and record_list_cache tables. Each DAO is built only when
 * first requested, and that instance is reused for the lifetime of this database object. Open-time
 * setup is handed to CacheOpenDelegate, which receives this instance.
 */
package com.privetro.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import app.cachedb.AiAnalysisCacheDao
import app.cachedb.AiAnalysisCacheDao_Impl
import app.cachedb.CacheOpenDelegate
import app.cachedb.RecordListCacheDao
import app.cachedb.RecordListCacheDao_Impl

class LunarLocalDatabase_Impl : LunarLocalDatabase() {
    /**
     * The DAO is not built until aiAnalysisCacheDao() is first called, and later calls return that
     * same instance.
     */
    private val aiAnalysisCacheDaoLazy = lazy<AiAnalysisCacheDao> {
        AiAnalysisCacheDao_Impl(this)
    }

    private val recordListCacheDaoLazy = lazy<RecordListCacheDao> {
        RecordListCacheDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate = CacheOpenDelegate(this)

    /**
     * Both maps are empty, so no shadow tables or view-to-table links are tracked, and only the
     * two named tables report changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            LinkedHashMap(),
            LinkedHashMap(),
            "ai_analysis_cache",
            "record_list_cache"
        )

    /**
     * Passing false tells Room that neither table has foreign keys.
     */
    override fun clearAllTables() {
        performClear(false, "ai_analysis_cache", "record_list_cache")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return mapOf(AiAnalysisCacheDao::class to emptyList(), RecordListCacheDao::class to emptyList())
    }

    override fun recordListCacheDao(): RecordListCacheDao = recordListCacheDaoLazy.value

    override fun aiAnalysisCacheDao(): AiAnalysisCacheDao = aiAnalysisCacheDaoLazy.value

    /** The open delegate calls this on open; Room's own method is protected. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
