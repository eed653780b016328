package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * Body of api/records. name carries the date after the chart name; resultJson is the ChartResult
 * as JSON, stored by the server as it is.
 */
@Serializable
data class RecordSaveRequest(
    val name: String,
    val shortName: String,
    val recordType: String,
    val birthText: String,
    val resultJson: String,
)
