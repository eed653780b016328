/*
 * Serializable record of ganzhi strings, xunkong values, lunar month and day, and optional current
 * and next solar terms.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts missing keys: strings become empty, numbers
 * zero, terms null.
 */
@Serializable
data class GanZhiInfo(
    val solar: String = "",
    val yearGanZhi: String = "",
    val monthGanZhi: String = "",
    val dayGanZhi: String = "",
    val timeGanZhi: String = "",
    val dayXunKong: String = "",
    val monthXunKong: String = "",
    val dayGan: String = "",
    val dayZhi: String = "",
    val monthZhi: String = "",
    val lunarMonth: Int = 0,
    val lunarDay: Int = 0,
    val currentTerm: SolarTermInfo? = null,
    val nextTerm: SolarTermInfo? = null
)
