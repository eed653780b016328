package com.privetro.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * (recordId, category) is the primary key, so each record has one cached analysis per category.
 */
@Entity(tableName = "ai_analysis_cache", primaryKeys = ["recordId", "category"])
data class AiAnalysisCacheEntity(
    val recordId: Long,
    val category: String,
    val content: String,
    val updateTime: Long // 存储时间戳
)
