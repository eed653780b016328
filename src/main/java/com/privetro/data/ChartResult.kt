package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * A BaZi chart: the api.php chart call's JSON with the flow-year rows of the tree call added.
 * gender, dateType and birthTime are what the later api.php tree calls send again; name is the
 * form's, added by BaziRepository.
 */
@Serializable
data class ChartResult(
    val gender: String,
    val dateType: String,
    val birthTime: String,
    val summary: ChartSummary,
    val bazi: Bazi,
    val dayun: Dayun,
    val xiaoyun: Xiaoyun,
    val startYun: StartYun,
    val solarTerms: SolarTerms,
    val boneWeight: BoneWeight,
    val wuxing: List<WuxingName>,
    val treeItems: List<BaziTreeItem> = emptyList(),
    val name: String = "",
) {
    val luckItems: List<ChartLuckItem>
        get() = dayun.items.map { ChartLuckItem(it.age, it.year, it.ganzhi) }
}
