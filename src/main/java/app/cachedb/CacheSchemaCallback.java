package app.cachedb;

import androidx.room.h0_2;
import androidx.room.n0_2;
import androidx.room.o0_2;

import com.privetro.data.LunarLocalDatabase_Impl;
import com.privetro.data.local.LunarDatabase_Impl;
import dbaccess.DbConnection;
import helpers.CompositeEncoderImpl;
import schema.ColumnSpec;
import schema.TableSpec;
import sqlhelpers.ComposableRouteHelper;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Schema callback for two databases; variant picks which table set each method creates, drops or
 * checks.
 */
public final class CacheSchemaCallback extends o0_2 {
    // 0 serves LunarLocalDatabase_Impl, 1 serves LunarDatabase_Impl
    public final int variant;
    public final h0_2 database;

    public CacheSchemaCallback(LunarDatabase_Impl database) {
        // This first string must equal the identity hash that a() inserts into room_master_table
        // for variant 1. Change both together.
        super(1, "3f699a09579d1e52bd05e883988a3960", "4bb69dc69124dcc3b0019e8a4ff860e4");
        this.variant = 1;
        this.database = database;
    }

    public CacheSchemaCallback(LunarLocalDatabase_Impl database) {
        // Same pairing: this first string must match the hash a() inserts for variant 0. Version
        // here is 2, while variant 1 passes 1.
        super(2, "11bea2530651709cf4faa0a094ac86b0", "f5689ca68f95f196b399aaa8ce307ee1");
        this.variant = 0;
        this.database = database;
    }

    @Override
    public void a(DbConnection db) {
        // Any variant other than 0 falls to default and gets the chart_cache layout.
        switch (this.variant) {
            case 0:
                ComposableRouteHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `ai_analysis_cache` (`recordId` INTEGER NOT NULL, `category` TEXT NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `category`))");
                ComposableRouteHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `record_list_cache` (`key` TEXT NOT NULL, `recordsJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                // Every table uses IF NOT EXISTS, so running this on an existing file adds nothing
                // and does not fail.
                ComposableRouteHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single hash row, overwritten on
                // each run.
                ComposableRouteHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11bea2530651709cf4faa0a094ac86b0')");
                break;
            default:
                ComposableRouteHelper.execSql(db, "CREATE TABLE IF NOT EXISTS `chart_cache` (`birthTime` TEXT NOT NULL, `chartJson` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`birthTime`))");
                ComposableRouteHelper.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ComposableRouteHelper.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f699a09579d1e52bd05e883988a3960')");
                break;
        }
    }

    @Override
    public void b(DbConnection db) {
        // Drops only the entity tables; room_master_table and its hash row stay.
        switch (this.variant) {
            case 0:
                ComposableRouteHelper.execSql(db, "DROP TABLE IF EXISTS `ai_analysis_cache`");
                ComposableRouteHelper.execSql(db, "DROP TABLE IF EXISTS `record_list_cache`");
                break;
            default:
                ComposableRouteHelper.execSql(db, "DROP TABLE IF EXISTS `chart_cache`");
                break;
        }
    }

    @Override
    public void c(DbConnection db) {
    }

    @Override
    public void d(DbConnection db) {
        // The casts rely on variant matching the constructor that set database; variant 0 always
        // holds LunarLocalDatabase_Impl.
        switch (this.variant) {
            case 0:
                ((LunarLocalDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                break;
            default:
                ((LunarDatabase_Impl) this.database).internalInitInvalidationTracker(db);
                break;
        }
    }

    @Override
    public void e(DbConnection db) {
    }

    @Override
    public void f(DbConnection db) {
        // Both branches run the same step.
        switch (this.variant) {
            case 0:
                ComposableRouteHelper.runPostMigration(db);
                break;
            default:
                ComposableRouteHelper.runPostMigration(db);
                break;
        }
    }

    @Override
    public n0_2 g(DbConnection db) {
        // The specs below must mirror the CREATE statements in a(). A column changed in one place
        // but not the other fails this check.
        switch (this.variant) {
            case 0:
                Map map = new LinkedHashMap();
                // The fourth argument is the primary-key position. recordId 1 and category 2
                // follow PRIMARY KEY(`recordId`, `category`), and 0 means not in the key.
                map.put("recordId", new ColumnSpec("recordId", "INTEGER", true, 1, null, 1));
                map.put("category", new ColumnSpec("category", "TEXT", true, 2, null, 1));
                map.put("content", new ColumnSpec("content", "TEXT", true, 0, null, 1));
                map.put("updateTime", new ColumnSpec("updateTime", "INTEGER", true, 0, null, 1));
                TableSpec expected1 = new TableSpec("ai_analysis_cache", map, new LinkedHashSet(), new LinkedHashSet());
                TableSpec info1 = CompositeEncoderImpl.readTableInfo(db, "ai_analysis_cache");
                // Returns on the first mismatch, so record_list_cache is not checked when this
                // table fails.
                if (!expected1.equals(info1)) {
                    // A false result carries both specs in its message so the difference can be
                    // read.
                    return new n0_2("ai_analysis_cache(com.privetro.data.AiAnalysisCacheEntity).\n Expected:\n" + expected1 + "\n Found:\n" + info1, false);
                }
                Map map2 = new LinkedHashMap();
                map2.put("key", new ColumnSpec("key", "TEXT", true, 1, null, 1));
                map2.put("recordsJson", new ColumnSpec("recordsJson", "TEXT", true, 0, null, 1));
                map2.put("updatedAt", new ColumnSpec("updatedAt", "INTEGER", true, 0, null, 1));
                TableSpec expected2 = new TableSpec("record_list_cache", map2, new LinkedHashSet(), new LinkedHashSet());
                TableSpec info2 = CompositeEncoderImpl.readTableInfo(db, "record_list_cache");
                if (!expected2.equals(info2)) {
                    return new n0_2("record_list_cache(com.privetro.data.RecordListCacheEntity).\n Expected:\n" + expected2 + "\n Found:\n" + info2, false);
                }
                return new n0_2(null, true);
            default:
                Map map3 = new LinkedHashMap();
                // birthTime at position 1 is the only key column, matching the CREATE statement in
                // a().
                map3.put("birthTime", new ColumnSpec("birthTime", "TEXT", true, 1, null, 1));
                map3.put("chartJson", new ColumnSpec("chartJson", "TEXT", true, 0, null, 1));
                map3.put("cachedAt", new ColumnSpec("cachedAt", "INTEGER", true, 0, null, 1));
                TableSpec expected3 = new TableSpec("chart_cache", map3, new LinkedHashSet(), new LinkedHashSet());
                TableSpec info3 = CompositeEncoderImpl.readTableInfo(db, "chart_cache");
                if (!expected3.equals(info3)) {
                    return new n0_2("chart_cache(com.privetro.data.local.ChartCacheEntity).\n Expected:\n" + expected3 + "\n Found:\n" + info3, false);
                }
                return new n0_2(null, true);
        }
    }
}
