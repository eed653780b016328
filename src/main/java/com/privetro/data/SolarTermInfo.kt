/*
 * Serializable name and date of one solar term; either may be omitted when decoding.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class SolarTermInfo(
    val name: String = "",
    val date: String = ""
)
