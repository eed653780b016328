package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * api.php chart call: same input as [LanxingBaziRequest]; the answer is the chart as JSON text.
 */
@Serializable
data class LanxingBaziTextRequest(
    val action: String = "八字_排盘",
    val date: String,
    val time: String,
    val location: String,
    val trueSolarTime: Boolean,
    val gender: String = "男",
    val dateType: String = "solar",
)
