/*
 * Pairs a string value with a string comment for serialization.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding requires both keys.
 */
@Serializable
data class BoneWeight(val value:String,val comment:String)
