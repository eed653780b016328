/*
 * Generic serializable response wrapper: a code and a message, with data of type T left null when
 * omitted.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val code: Int,
    val message: String,
    val data: T? = null
)
