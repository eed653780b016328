/*
 * Serializable announcement whose title and content fall back to empty strings when absent.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementResponse(
    val title: String = "",
    val content: String = ""
)
