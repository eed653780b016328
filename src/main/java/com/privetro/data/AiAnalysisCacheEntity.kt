package com.privetro.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * recordId is the primary key, so each record has at most one cached analysis.
 */
@Entity(tableName = "ai_analysis_cache")
data class AiAnalysisCacheEntity(
    @PrimaryKey val recordId: Long,
    val category: String,
    val content: String,
    val updateTime: Long // 存储时间戳
)
