/*
 * Holds a single Pillars value in a data class that kotlinx.serialization can encode and decode.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires Pillars to be serializable as well.
 */
@Serializable
data class Bazi(
    val pillars: Pillars
)
