package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * api.php tree call: the flow-year rows (流年) of a chart born at date ("yyyy-MM-dd") and time
 * ("HH:mm"). dateType is "solar", "lunar" or "lunar_leap" (a date in a leap month); gender "男" or "女".
 */
@Serializable
data class LanxingBaziRequest(
    val action: String = "八字_树形",
    val date: String,
    val time: String,
    val location: String,
    val trueSolarTime: Boolean,
    val gender: String = "男",
    val dateType: String = "solar",
)
