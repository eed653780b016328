/*
 * Serializable user record; the VIP, licence and credit fields fall back to false, empty or zero
 * when missing.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    val id: Long,
    val account: String,
    val nickname: String,
    val isVip: Boolean = false,
    val vipExpireTime: String = "",
    val licenceType: String = "",
    val credits: Int = 0,
)
