/*
 * Serializable account-and-password payload; nickname defaults to null when not given.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class AuthRequest(
    val account: String,
    val password: String,
    val nickname: String? = null
)
