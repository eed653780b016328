/*
 * Serializable request body holding the single licence code to activate.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class LicenceActivateRequest(
    val licenceCode: String
)
