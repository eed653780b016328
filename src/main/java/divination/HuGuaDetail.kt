/*
 * Holds a derived hexagram's name, symbol, line types and text, nested inside HexagramResult.
 */
package divination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes this class's serial name, used as the type discriminator when encoded
 * polymorphically.
 */
@Serializable
@SerialName("com.privetro.divination.HuGuaDetail")
data class HuGuaDetail(
    val name: String,
    val unicode: String,
    val lineTypes: List<YinYang> = emptyList(),
    val guaCi: String = "",
)
