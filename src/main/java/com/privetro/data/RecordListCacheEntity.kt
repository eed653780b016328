package com.privetro.data

/**
 * Records are held as one string, so equality compares text, not records.
 */
data class RecordListCacheEntity(
    val key: String,
    val recordsJson: String,
    val updatedAt: Long
)
