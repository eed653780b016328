/*
 * Serializable immutable record of one line's attributes; only the first five fields are required,
 * and the rest default to empty, false or null.
 */
package divination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.privetro.divination.LineNajia")
data class LineNajia(
    val diZhi: String,
    val diZhiWuXing: String,
    val liuQin: String,
    val isShi: Boolean,
    val isYing: Boolean,
    val liuShen: String = "",
    val isXunKong: Boolean = false,
    val tianGan: String = "",
    val fuShen: FuShen? = null,
    val monthState: String = "",
    val isMonthPo: Boolean = false,
    val dayRelation: String = "",
    val daySpecial: String = "",
    val shenSha: List<String> = emptyList()
) {
    /**
     * Joins the three fields with no separators, so an empty default tianGan leaves diZhi first.
     */
    fun pillarLabel(): String = "$tianGan$diZhi$diZhiWuXing"
}
