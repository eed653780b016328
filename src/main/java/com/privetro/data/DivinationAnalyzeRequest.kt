/*
 * Serializable pair of a question string and a hexagram data string.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class DivinationAnalyzeRequest(
    val question: String,
    val hexagramData: String
)
