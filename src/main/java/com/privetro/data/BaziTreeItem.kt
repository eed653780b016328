package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * One row of an api.php tree answer: a flow year (year, age), a flow month (month) or a day
 * (idx, in order); gz is its stem-branch pair.
 */
@Serializable
data class BaziTreeItem(
    val gz: String,
    val age: Double? = null,
    val year: Int? = null,
    val idx: Int? = null,
    val month: Int? = null,
)
