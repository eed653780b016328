/*
 * Token plus user id, account and nickname, without the Serializable annotation.
 */
package com.privetro.data

data class AuthSession(
    val token: String,
    val userId: Long,
    val account: String,
    val nickname: String
)
