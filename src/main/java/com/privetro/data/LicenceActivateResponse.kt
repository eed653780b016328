/*
 * Serializable activation result; credits falls back to 0 when the payload omits it.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class LicenceActivateResponse(
    val isVip: Boolean,
    val vipExpireTime: String,
    val licenceType: String,
    val credits: Int = 0
)
