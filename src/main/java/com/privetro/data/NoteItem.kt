/*
 * Serializable note record: the request's three fields plus a Long id and a creation time string.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class NoteItem(
    val id: Long,
    val birthTime: String,
    val eventTime: String,
    val content: String,
    val createTime: String,
)
