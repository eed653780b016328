/*
 * Room row in chart_cache that stores chart JSON keyed by birthTime and stamped with cachedAt.
 */
package com.privetro.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chart_cache")
data class ChartCacheEntity(
    @PrimaryKey val birthTime: String,
    val chartJson: String,
    val cachedAt: Long,
)
