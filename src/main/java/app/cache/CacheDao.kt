package app.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privetro.data.local.ChartCacheEntity

/**
 * DAO of chart_cache (LunarDatabase): computed charts by birth moment. Its implementation is
 * CacheDao_Impl.
 */
@Dao
interface CacheDao {
    @Query("SELECT * FROM chart_cache WHERE birthTime = :birthTime")
    suspend fun get(birthTime: String): ChartCacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: ChartCacheEntity)
}
