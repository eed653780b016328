/*
 * Serializable app-version record; changelog and forceUpdate fall back to defaults when absent.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionInfo(
    val versionCode: Int,
    val versionName: String,
    val downloadUrl: String,
    val changelog: String = "",
    val forceUpdate: Boolean = false
)
