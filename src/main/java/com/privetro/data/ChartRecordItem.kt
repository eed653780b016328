package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * A saved chart record as the server returns it; chartName is the name it was saved under and
 * resultJson the ChartResult JSON.
 */
@Serializable
data class ChartRecordItem(
    val id: Long,
    val chartName: String = "",
    val shortName: String = "",
    val recordType: String = "",
    val birthText: String = "",
    val resultJson: String,
    val createTime: String = "",
)
