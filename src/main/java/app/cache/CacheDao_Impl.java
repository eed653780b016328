/*
 * Stores and looks up computed charts in chart_cache, keyed by birthTime, running each call's SQL
 * on a connection that DBUtil.performSuspending takes from the shared RoomDatabase. get binds the
 * key and maps the result into a ChartCacheEntity. upsert hands the entity to an insert adapter
 * whose INSERT OR REPLACE overwrites any row with the same birthTime. Both finish through the
 * given Continuation, so CacheDao callers use them as suspend functions.
 */
package app.cache;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.privetro.data.local.ChartCacheEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

/**
 * Room's implementation of CacheDao, written out as room-compiler would.
 */
public final class CacheDao_Impl implements CacheDao {
    public final RoomDatabase db;
    private final EntityInsertAdapter<ChartCacheEntity> insertAdapter = new EntityInsertAdapter<ChartCacheEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `chart_cache` (`birthTime`,`chartJson`,`cachedAt`) VALUES (?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, ChartCacheEntity entity) {
            // Binds values in the INSERT's column order: birthTime 1, chartJson 2, cachedAt 3.
            // Reordering one side without the other stores values in the wrong columns.
            statement.bindText(1, entity.getBirthTime());
            statement.bindText(2, entity.getChartJson());
            statement.bindLong(3, entity.getCachedAt());
        }
    };

    public CacheDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * The list is empty because every column maps straight to text or a long, so no type converter
     * is needed.
     */
    public static List<KClass<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object get(String birthTime, Continuation<? super ChartCacheEntity> continuation) {
        // The flags true, false ask for a read-only connection with no transaction around the
        // query.
        return DBUtil.performSuspending(this.db, true, false, connection -> {
            ChartCacheEntity obj2 = null;
            SQLiteConnection databaseConnection2 = connection;
            // getClass() throws NullPointerException at once if no connection was supplied.
            databaseConnection2.getClass();
            SQLiteStatement prepareStatement2 = databaseConnection2.prepare("SELECT * FROM chart_cache WHERE birthTime = ?");
            try {
                prepareStatement2.bindText(1, birthTime);
                // Column indexes are fetched by name before stepping.
                int birthTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepareStatement2, "birthTime");
                int chartJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepareStatement2, "chartJson");
                int cachedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(prepareStatement2, "cachedAt");
                // Only the first matching birthTime row is turned into an entity. No match
                // returns null.
                if (prepareStatement2.step()) {
                    obj2 = new ChartCacheEntity(prepareStatement2.getText(birthTimeColumn), prepareStatement2.getText(chartJsonColumn), prepareStatement2.getLong(cachedAtColumn));
                }
                return obj2;
            } finally {
                // Closing in finally releases the statement even when binding, a column lookup or
                // a read throws.
                prepareStatement2.close();
            }
        }, continuation);
    }

    @Override
    public Object upsert(ChartCacheEntity entity, Continuation<? super Unit> continuation) {
        // The flags false, true run the insert on a writable connection inside a transaction.
        return DBUtil.performSuspending(this.db, false, true, connection -> {
            insertAdapter.insert(connection, entity);
            return Unit.INSTANCE;
        }, continuation);
    }
}
