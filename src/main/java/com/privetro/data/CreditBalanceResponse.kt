/*
 * Serializable credit balance: credit counts plus recent consumptions.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * Absent keys decode as zero or an empty list.
 */
@Serializable
data class CreditBalanceResponse(
    val totalCredits: Int = 0,
    val usedCredits: Int = 0,
    val remainCredits: Int = 0,
    val recentConsumptions: List<CreditConsumptionItem> = emptyList()
)
