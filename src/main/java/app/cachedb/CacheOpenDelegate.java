/*
 * Creates, drops, opens and checks the schema of one of two Room databases, fixed by the
 * constructor that runs. Room calls createAllTables on a new file, onPreMigrate before migrations,
 * onValidateSchema to compare the live tables with hand-built TableInfo specs, and onOpen once the
 * connection is ready. Each method switches on variant: 0 takes the ai_analysis_cache and
 * record_list_cache branch, and any other value falls to the chart_cache branch.
 */
package app.cachedb;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;

import com.privetro.data.LunarLocalDatabase_Impl;
import com.privetro.data.local.LunarDatabase_Impl;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Room open delegate of two databases; variant picks which table set each method creates, drops or
 * checks.
 */
public final class CacheOpenDelegate extends RoomOpenDelegate {
    // 0 serves LunarLocalDatabase_Impl, 1 serves LunarDatabase_Impl
    public final int variant;
    /**
     * Held as RoomDatabase, but onOpen casts it back to a concrete class; each constructor sets
     * variant to match the class it accepts, so the cast fits.
     */
    public final RoomDatabase database;

    /**
     * Builds the variant 1 delegate, whose schema holds chart_cache alone; the third super
     * argument is Room's legacy identity hash.
     */
    public CacheOpenDelegate(LunarDatabase_Impl database) {
        // This first string must equal the identity hash that createAllTables() inserts into room_master_table
        // for variant 1. Change both together.
        super(1, "3f699a09579d1e52bd05e883988a3960", "4be1262fed74a6404739c4d28e01c8c0");
        this.variant = 1;
        this.database = database;
    }

    /**
     * Builds the variant 0 delegate, whose schema holds ai_analysis_cache and record_list_cache.
     */
    public CacheOpenDelegate(LunarLocalDatabase_Impl database) {
        // Same pairing: this first string must match the hash createAllTables() inserts for variant 0. Version
        // here is 2, while variant 1 passes 1.
        super(2, "11bea2530651709cf4faa0a094ac86b0", "f5b5c4872afdaed98689a273a8cdac79");
        this.variant = 0;
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection db) {
        // Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so a rerun on a database that
        // already has these tables raises no error and adds no duplicates.
        switch (this.variant) {
            case 0:
                // The key is the pair (recordId, category), so one record can hold one row per
                // category, e.g. (7, "a") and (7, "b") both fit.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ai_analysis_cache` (`recordId` INTEGER NOT NULL, `category` TEXT NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`recordId`, `category`))");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `record_list_cache` (`key` TEXT NOT NULL, `recordsJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is fixed, so repeated runs overwrite the single hash row instead of
                // adding rows.
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11bea2530651709cf4faa0a094ac86b0')");
                break;
            default:
                // birthTime alone is the key, giving one cached chart per distinct birthTime
                // string.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `chart_cache` (`birthTime` TEXT NOT NULL, `chartJson` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`birthTime`))");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f699a09579d1e52bd05e883988a3960')");
                break;
        }
    }

    @Override
    public void dropAllTables(SQLiteConnection db) {
        // Only the data tables are dropped; room_master_table stays, and createAllTables later
        // replaces its hash row.
        switch (this.variant) {
            case 0:
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `ai_analysis_cache`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `record_list_cache`");
                break;
            default:
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `chart_cache`");
                break;
        }
    }

    /**
     * Nothing runs after table creation for either variant.
     */
    @Override
    public void onCreate(SQLiteConnection db) {
    }

    @Override
    public void onOpen(SQLiteConnection db) {
        // Each branch casts to the class its constructor accepted, so for a delegate built through
        // these constructors the cast cannot fail.
        switch (this.variant) {
            case 0:
                ((LunarLocalDatabase_Impl) this.database).initInvalidationTracker(db);
                break;
            default:
                ((LunarDatabase_Impl) this.database).initInvalidationTracker(db);
                break;
        }
    }

    @Override
    public void onPostMigrate(SQLiteConnection db) {
    }

    @Override
    public void onPreMigrate(SQLiteConnection db) {
        // Both variants do the same work: dropping FTS sync triggers before a migration runs.
        switch (this.variant) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                break;
        }
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection db) {
        // The specs below must mirror the CREATE statements in createAllTables(). A column changed in one place
        // but not the other fails this check.
        switch (this.variant) {
            case 0:
                Map map = new LinkedHashMap();
                // Column arguments are name, type, notNull, primary-key position, default value
                // and createdFrom; recordId at 1 and category at 2 follow PRIMARY KEY(`recordId`,
                // `category`), and 0 marks a non-key column.
                map.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, 1));
                map.put("category", new TableInfo.Column("category", "TEXT", true, 2, null, 1));
                map.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                map.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected, as the CREATE statement declares none.
                TableInfo expected1 = new TableInfo("ai_analysis_cache", map, new LinkedHashSet(), new LinkedHashSet());
                // Reads the live table's columns and keys from the connection for the comparison.
                TableInfo info1 = TableInfo.read(db, "ai_analysis_cache");
                if (!expected1.equals(info1)) {
                    // The first mismatch returns at once, so record_list_cache goes unchecked when
                    // ai_analysis_cache already fails.
                    return new ValidationResult(false, "ai_analysis_cache(com.privetro.data.AiAnalysisCacheEntity).\n Expected:\n" + expected1 + "\n Found:\n" + info1);
                }
                Map map2 = new LinkedHashMap();
                // key at position 1 is the sole primary key, like PRIMARY KEY(`key`) in
                // createAllTables.
                map2.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                map2.put("recordsJson", new TableInfo.Column("recordsJson", "TEXT", true, 0, null, 1));
                map2.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                TableInfo expected2 = new TableInfo("record_list_cache", map2, new LinkedHashSet(), new LinkedHashSet());
                TableInfo info2 = TableInfo.read(db, "record_list_cache");
                if (!expected2.equals(info2)) {
                    return new ValidationResult(false, "record_list_cache(com.privetro.data.RecordListCacheEntity).\n Expected:\n" + expected2 + "\n Found:\n" + info2);
                }
                // Reached only when both tables matched their specs.
                return new ValidationResult(true, null);
            default:
                Map map3 = new LinkedHashMap();
                // birthTime at position 1 is the only key column, matching the CREATE statement in
                // createAllTables().
                map3.put("birthTime", new TableInfo.Column("birthTime", "TEXT", true, 1, null, 1));
                map3.put("chartJson", new TableInfo.Column("chartJson", "TEXT", true, 0, null, 1));
                map3.put("cachedAt", new TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1));
                TableInfo expected3 = new TableInfo("chart_cache", map3, new LinkedHashSet(), new LinkedHashSet());
                TableInfo info3 = TableInfo.read(db, "chart_cache");
                // A mismatch returns false with both the expected and the found spec in the
                // message.
                if (!expected3.equals(info3)) {
                    return new ValidationResult(false, "chart_cache(com.privetro.data.local.ChartCacheEntity).\n Expected:\n" + expected3 + "\n Found:\n" + info3);
                }
                return new ValidationResult(true, null);
        }
    }
}
