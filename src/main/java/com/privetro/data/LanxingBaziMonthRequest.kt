package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * api.php tree call for the days (流日) of one flow month; query_month 1 is the 寅 month that
 * starts at 立春 of query_year.
 */
@Serializable
data class LanxingBaziMonthRequest(
    val action: String = "八字_树形",
    val gender: String,
    val date_type: String,
    val birth_date: String,
    val use_true_solar: Boolean = false,
    val query_year: Int,
    val query_month: Int
)
