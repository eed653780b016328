/*
 * Serializable record of three required lists: two of strings and one of integer ages.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class Xiaoyun(
    val tenGod: List<String>,
    val ganzhi: List<String>,
    val age: List<Int>,
)
