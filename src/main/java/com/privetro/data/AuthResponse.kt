/*
 * Serializable reply pairing a token with a UserInfo record.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val token: String,
    val user: UserInfo
)
