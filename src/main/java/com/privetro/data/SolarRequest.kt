package com.privetro.data

/**
 * The birth moment of the chart form; isLunar means year/month/day are a lunar date, and
 * isLeapMonth that its month is the year's leap month.
 */
data class SolarRequest(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val isLunar: Boolean,
    val isLeapMonth: Boolean = false,
)
