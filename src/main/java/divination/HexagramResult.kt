/*
 * A serializable record of one reading: the primary hexagram with its texts and line data, an
 * optional changed hexagram, and calendar and najia fields. Fields with defaults may be left out
 * when building the object, and kotlinx decoding accepts input that lacks them.
 */
package divination

import kotlinx.serialization.Serializable

/**
 * changedName and changedUnicode have no default, so every caller passes them, if only as null;
 * yaoCi keys each line text by an Int.
 */
@Serializable
data class HexagramResult(
    val originalName: String,
    val originalUnicode: String,
    val changedName: String?,
    val changedUnicode: String?,
    val movingLines: List<Int>,
    val lineCodes: String,
    val lineNames: List<String>,
    val guaCi: String,
    val tuanCi: String,
    val yaoCi: Map<Int, String>,
    val lineTypes: List<YinYang>,
    val question: String = "",
    val najia: Najia? = null,
    val huGua: HuGuaDetail? = null,
    val changedNajia: Najia? = null,
    val dayGanZhi: String = "",
    val monthGanZhi: String = "",
    val dayXunKong: String = "",
    val dayGan: String = "",
    val dayZhi: String = "",
    val monthZhi: String = "",
    val lunarText: String = "",
    val yearGanZhi: String = "",
    val timeGanZhi: String = "",
    val solarText: String = "",
    val yongShen: String = "",
    val guaShen: String = "",
    val currentTermName: String = "",
    val currentTermMoment: String = "",
    val nextTermName: String = "",
    val nextTermMoment: String = "",
)
