/*
 * Serializable pair of jie and qi strings; both are required when decoding, having no defaults.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class SolarTerms(
    val jie: String,
    val qi: String
)
