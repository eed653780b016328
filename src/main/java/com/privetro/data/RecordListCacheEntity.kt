/*
 * Room row storing records as JSON text under a unique string key, together with an updatedAt
 * value.
 */
package com.privetro.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "record_list_cache")
data class RecordListCacheEntity(
    @PrimaryKey val key: String,
    val recordsJson: String,
    val updatedAt: Long
)
