/*
 * Serializable group of four StemBranchInfo values: year, month, day and hour.
 */
package com.privetro.data

import kotlinx.serialization.Serializable
import com.privetro.data.StemBranchInfo as Pillar

@Serializable
data class Pillars(val year: Pillar, val month: Pillar, val day: Pillar, val hour: Pillar)
