/*
 * Serializable list wrapper; items has no default, so decoding requires it.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class Dayun(val items: List<DayunItem>)
