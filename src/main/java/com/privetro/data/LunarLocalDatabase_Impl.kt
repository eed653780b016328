package com.privetro.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import app.cachedb.AnalysisRepository
import app.cachedb.AnalysisRepository_Impl
import app.cachedb.CacheSchemaCallback
import app.cachedb.TimeStartAction
import app.cachedb.TimeStartAction_Impl

class LunarLocalDatabase_Impl : LunarLocalDatabase() {
    /**
     * Each DAO is created once, on first use; lazy's default mode synchronizes that first
     * creation.
     */
    private val aiAnalysisCacheDaoLazy = lazy<AnalysisRepository> {
        AnalysisRepository_Impl(this)
    }

    private val recordListCacheDaoLazy = lazy<TimeStartAction> {
        TimeStartAction_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate = CacheSchemaCallback(this)

    /**
     * Change notifications cover only these two tables; the names must match the tables the open
     * delegate creates.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            LinkedHashMap(),
            LinkedHashMap(),
            "ai_analysis_cache",
            "record_list_cache"
        )

    override fun clearAllTables() {
        // false means no foreign-key handling while both cache tables are emptied.
        performClear(false, "ai_analysis_cache", "record_list_cache")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    /**
     * Neither DAO needs type converters, so both lists are empty.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return mapOf(AnalysisRepository::class to emptyList(), TimeStartAction::class to emptyList())
    }

    override fun recordListCacheDao(): TimeStartAction = recordListCacheDaoLazy.value as TimeStartAction

    override fun aiAnalysisCacheDao(): AnalysisRepository = aiAnalysisCacheDaoLazy.value as AnalysisRepository

    /** The open delegate calls this on open; Room's own method is protected. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
