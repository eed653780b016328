/*
 * Serializable record pairing a name and tip with gujue and shishen text.
 */
package app.ui.chart

import kotlinx.serialization.Serializable

@Serializable
data class ShishenDetailEntry(
    val name: String,
    val tip: String,
    val gujue: String,
    val shishen: String
)
