/*
 * Serializable pair of an element string and a character string, both required.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class WuxingName(
    val element: String,
    val char: String,
)
