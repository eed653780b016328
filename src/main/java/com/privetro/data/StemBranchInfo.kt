package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * One pillar (Pillars calls it Pillar): value and nayin are required. The rest is read against
 * the day stem: tenGod of the stem (日主 for the day pillar), the hidden stems of the branch with
 * their ten gods, the day stem's 长生 stage on the branch, and the 神煞 the pillar carries.
 */
@Serializable
data class StemBranchInfo(
    val value: String,
    val nayin: String,
    val tenGod: String = "",
    val hiddenStems: List<String> = emptyList(),
    val hiddenGods: List<String> = emptyList(),
    val changsheng: String = "",
    val shensha: List<String> = emptyList(),
)
