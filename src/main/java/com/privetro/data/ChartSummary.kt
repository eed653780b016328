/*
 * Holds eleven chart summary text fields for kotlinx.serialization.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so decoding input that omits a key still succeeds.
 */
@Serializable
data class ChartSummary(
    val gender: String = "",
    val zodiac: String = "",
    val gregorianDatetime: String = "",
    val lunarDatetime: String = "",
    val solarTerms: String = "",
    val taiyuan: String = "",
    val minggong: String = "",
    val wuxing: String = "",
    val startYun: String = "",
    val handoverYun: String = "",
    val changeYun: String = ""
)
