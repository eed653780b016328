/*
 * Room database implementation for a single chart_cache table, supplying the open delegate, an
 * invalidation tracker over that table, table clearing and a lazily built DAO. No auto-migrations
 * or auto-migration specs are declared, and CacheDao_Impl's required type converters are
 * registered under its class.
 */
package com.privetro.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.cache.CacheDao_Impl
import app.cachedb.CacheOpenDelegate
import app.cache.CacheDao
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class LunarDatabase_Impl : LunarDatabase() {
    /**
     * The DAO is built on the first cacheDao() call, and that same instance is returned after
     * that.
     */
    private val _chartCacheDao: Lazy<CacheDao_Impl> = lazy { CacheDao_Impl(this) }
    override fun createOpenDelegate(): RoomOpenDelegate {
        return CacheOpenDelegate(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // With no shadow tables or views, the tracker watches only chart_cache.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "chart_cache")
    }

    public override fun clearAllTables() {
        // Passing false tells Room there are no foreign keys to handle before the chart_cache rows
        // are deleted.
        super.performClear(false, "chart_cache")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
        val _typeConvertersMap = mutableMapOf<KClass<out Any>, List<KClass<out Any>>>()
        _typeConvertersMap.put(CacheDao_Impl::class, CacheDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    public override fun cacheDao(): CacheDao = _chartCacheDao.value

    /** The open delegate calls this on open; Room's own method is protected. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
