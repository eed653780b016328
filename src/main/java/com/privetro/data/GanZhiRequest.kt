package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * Body of api/divination/ganzhi: the device's local time as "yyyy-MM-dd HH:mm:ss".
 */
@Serializable
data class GanZhiRequest(val datetime: String)
