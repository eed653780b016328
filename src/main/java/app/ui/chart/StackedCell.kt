/*
 * Holds main text, optional sub text and color, plus a label flag; sub defaults to empty and color
 * to null.
 */
package app.ui.chart

import androidx.compose.ui.graphics.Color

data class StackedCell(
    val main: String,
    val sub: String = "",
    val mainColor: Color? = null,
    /** true=标签, false=值 */
    val isLabel: Boolean = false
)
