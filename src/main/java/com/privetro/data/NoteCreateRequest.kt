/*
 * Serializable payload of birth time, event time and content, all plain strings with no format
 * checked here.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class NoteCreateRequest(
    val birthTime: String,
    val eventTime: String,
    val content: String,
)
