package app.cachedb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privetro.data.RecordListCacheEntity

/**
 * DAO of record_list_cache (LunarLocalDatabase): the last record list JSON under a key.
 */
@Dao
interface RecordListCacheDao {
    @Query("SELECT recordsJson FROM record_list_cache WHERE key = :key LIMIT 1")
    suspend fun getRecordsJson(key: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: RecordListCacheEntity)
}
