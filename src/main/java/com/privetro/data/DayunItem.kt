/*
 * Serializable record pairing an age and a year with a ganzhi string.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class DayunItem(
    val age: Int,
    val year: Int,
    val ganzhi: String
)
