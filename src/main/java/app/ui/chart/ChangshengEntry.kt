/*
 * Serializable record of three strings: name, shijue and chafa.
 */
package app.ui.chart

import kotlinx.serialization.Serializable

@Serializable
data class ChangshengEntry(
    val name: String,
    val shijue: String,
    val chafa: String,
)
