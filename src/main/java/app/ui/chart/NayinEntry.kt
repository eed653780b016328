/*
 * Serializable record holding a name, a tip and three book text fields.
 */
package app.ui.chart

import kotlinx.serialization.Serializable

@Serializable
data class NayinEntry(
    val name: String,
    val tip: String,
    val book1: String,
    val book2: String,
    val book3: String
)
