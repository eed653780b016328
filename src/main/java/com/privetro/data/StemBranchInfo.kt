package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * Both fields are required; decoding fails unless value and nayin are present.
 */
@Serializable
data class StemBranchInfo(
    val value: String,
    val nayin: String
)
