package com.privetro.data

/**
 * One luck pillar (大运) as the result screen lists it.
 */
data class ChartLuckItem(val age: Int, val startYear: Int, val gz: String)
