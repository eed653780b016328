package app.cachedb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privetro.data.AiAnalysisCacheEntity

/**
 * DAO of ai_analysis_cache (LunarLocalDatabase): one AI analysis per record and category.
 */
@Dao
interface AiAnalysisCacheDao {
    @Query("SELECT * FROM ai_analysis_cache WHERE recordId = :recordId AND category = :category")
    suspend fun get(recordId: Long, category: String): AiAnalysisCacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: AiAnalysisCacheEntity)
}
