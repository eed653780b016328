/*
 * Keeps one AI analysis per recordId and category pair in ai_analysis_cache, using connections
 * that DBUtil.performSuspending takes from the shared RoomDatabase. get binds both key parts and
 * turns the first matching row into an AiAnalysisCacheEntity. upsert passes the entity to an
 * INSERT OR REPLACE adapter, so saving the same pair again replaces its content and updateTime.
 */
package app.cachedb;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.privetro.data.AiAnalysisCacheEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of AiAnalysisCacheDao, written out as room-compiler would.
 */
public final class AiAnalysisCacheDao_Impl implements AiAnalysisCacheDao {
    public final RoomDatabase db;
    private final EntityInsertAdapter<AiAnalysisCacheEntity> insertAdapter = new EntityInsertAdapter<AiAnalysisCacheEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `ai_analysis_cache` (`recordId`,`category`,`content`,`updateTime`) VALUES (?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, AiAnalysisCacheEntity entity) {
            // Positions follow the INSERT's column list: recordId 1, category 2, content 3,
            // updateTime 4.
            statement.bindLong(1, entity.getRecordId());
            statement.bindText(2, entity.getCategory());
            statement.bindText(3, entity.getContent());
            statement.bindLong(4, entity.getUpdateTime());
        }
    };

    public AiAnalysisCacheDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public Object get(long recordId, String category, Continuation<? super AiAnalysisCacheEntity> continuation) {
        // The flags true, false give a read-only connection with no transaction.
        return DBUtil.performSuspending(this.db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM ai_analysis_cache WHERE recordId = ? AND category = ?");
            try {
                statement.bindLong(1, recordId);
                statement.bindText(2, category);
                // Each index is looked up by name and throws if the column is absent, so the order
                // of the table's columns does not matter.
                int recordIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "recordId");
                int categoryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                int updateTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updateTime");
                // If no row matches the pair, the method returns null, which CacheDao's Kotlin
                // interface sees as a missing cache entry.
                if (!statement.step()) {
                    return null;
                }
                return new AiAnalysisCacheEntity(statement.getLong(recordIdColumn), statement.getText(categoryColumn),
                        statement.getText(contentColumn), statement.getLong(updateTimeColumn));
            } finally {
                // Closes the statement on the null path, on the entity path and when a read
                // throws.
                statement.close();
            }
        }, continuation);
    }

    @Override
    public Object upsert(AiAnalysisCacheEntity entity, Continuation<? super Unit> continuation) {
        // The flags false, true run the insert on a writable connection inside a transaction.
        return DBUtil.performSuspending(this.db, false, true, connection -> {
            insertAdapter.insert(connection, entity);
            return Unit.INSTANCE;
        }, continuation);
    }
}
