/*
 * Internal value holder for three strings: original, translate and source.
 */
package app.ui.chart

internal data class RiganContent(
    val original: String,
    val translate: String,
    val source: String,
)
