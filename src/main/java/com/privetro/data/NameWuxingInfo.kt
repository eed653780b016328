/*
 * Serializable value pairing a name string with its display string, compared field by field as a
 * data class.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class NameWuxingInfo(val name: String, val display: String)
