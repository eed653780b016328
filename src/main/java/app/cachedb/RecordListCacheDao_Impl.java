/*
 * Runs the record list cache's two queries on Room connections: a read of one key's JSON and an
 * insert that replaces any clashing row. Both calls go through DBUtil.performSuspending, which
 * suspends the Kotlin caller while the block runs on a connection. The result comes back through
 * the continuation, not through the Object return value.
 */
package app.cachedb;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.privetro.data.RecordListCacheEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of RecordListCacheDao, written out as room-compiler would.
 */
public final class RecordListCacheDao_Impl implements RecordListCacheDao {
    public final RoomDatabase db;
    /**
     * The three placeholders are bound in the column order key, recordsJson, updatedAt. OR REPLACE
     * swaps out a row that clashes on a unique constraint instead of failing the insert.
     */
    private final EntityInsertAdapter<RecordListCacheEntity> insertAdapter = new EntityInsertAdapter<RecordListCacheEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `record_list_cache` (`key`,`recordsJson`,`updatedAt`) VALUES (?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, RecordListCacheEntity entity) {
            // Statement indices start at 1, so each index matches its position in the column list.
            statement.bindText(1, entity.getKey());
            statement.bindText(2, entity.getRecordsJson());
            statement.bindLong(3, entity.getUpdatedAt());
        }
    };

    public RecordListCacheDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public Object getRecordsJson(String key, Continuation<? super String> continuation) {
        // The read asks for a read-only connection with no transaction.
        return DBUtil.performSuspending(this.db, true, false, connection -> {
            String recordsJson = null;
            SQLiteConnection databaseConnection = connection;
            databaseConnection.getClass();
            // LIMIT 1 means at most one row is read.
            SQLiteStatement prepareStatement = databaseConnection.prepare("SELECT recordsJson FROM record_list_cache WHERE key = ? LIMIT 1");
            try {
                // The key is bound rather than spliced into the SQL, so its text can't change the
                // query.
                prepareStatement.bindText(1, key);
                // Returns null when no row matches or when the stored JSON column is NULL.
                if (prepareStatement.step()) {
                    if (!prepareStatement.isNull(0)) {
                        recordsJson = prepareStatement.getText(0);
                    }
                }
                return recordsJson;
            } finally {
                // The statement is closed on every path, including when binding or reading
                // throws.
                prepareStatement.close();
            }
        }, continuation);
    }

    @Override
    public Object upsert(RecordListCacheEntity entity, Continuation<? super Unit> continuation) {
        // The write asks for a writable connection inside a transaction, so the replace runs as
        // one unit.
        return DBUtil.performSuspending(this.db, false, true, connection -> {
            insertAdapter.insert(connection, entity);
            // Unit.INSTANCE is the result the Kotlin suspend function's Unit return expects.
            return Unit.INSTANCE;
        }, continuation);
    }
}
