package divination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 伏神: the line of the pure palace hexagram hidden under line [position] (1 to 6), for a kin
 * the hexagram itself lacks.
 */
@Serializable
@SerialName("com.privetro.divination.FuShen")
data class FuShen(
    @JvmField val position: Int,
    @JvmField val liuQin: String,
    @JvmField val tianGan: String,
    @JvmField val diZhi: String,
    @JvmField val wuXing: String,
)
