package divination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 一卦的纳甲装卦：卦名、本宫、宫五行、世应爻位、六爻、宫内卦序名、上下卦。
 * HexagramPillars builds one per hexagram; HexagramRepository calls it GuaInfo.
 */
@Serializable
@SerialName("com.privetro.divination.Najia")
data class Najia(
    @JvmField val guaMing: String,
    @JvmField val guaGong: String,
    @JvmField val guaWuXing: String,
    @JvmField val shiYaoNumber: Int,
    @JvmField val yingYaoNumber: Int,
    @JvmField val lines: List<LineNajia>,
    @JvmField val shiGod: String,
    @JvmField val shiGodName: String,
    @JvmField val trigramLabel: String,
    @JvmField val palaceName: String,
)
