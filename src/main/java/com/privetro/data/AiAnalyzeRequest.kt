/*
 * Serializable analysis request; an omitted force decodes as false, and systemPrompt and category
 * as null.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class AiAnalyzeRequest(
    val recordId: Long,
    val resultJson: String,
    val force: Boolean = false,
    val systemPrompt: String? = null,
    val category: String? = null
)
