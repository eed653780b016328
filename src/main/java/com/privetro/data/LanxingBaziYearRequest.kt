/*
 * Serializable request with a query year; only action and use_true_solar have defaults, and the
 * other fields must be supplied.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class LanxingBaziYearRequest(
    val action: String = "八字_树形",
    val gender: String,
    val date_type: String,
    val birth_date: String,
    val use_true_solar: Boolean = false,
    val query_year: Int
)
