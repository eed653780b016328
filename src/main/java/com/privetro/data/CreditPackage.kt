/*
 * Every field has a default, so decoding accepts any missing key.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class CreditPackage(
    val id: String = "", val name: String = "", val credits: Int = 0,
    val price: Double = 0.0, val originalPrice: Double = 0.0)
