/*
 * Serializable payment settings; any field missing when decoding takes its default, with method
 * defaulting to "faka".
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class PaymentConfig(
    val method: String = "faka",
    val fakaUrl: String = "",
    val fakaDesc: String = "",
    val shopUrl: String = ""
)
