package app.ui.chart

import kotlinx.serialization.Serializable

/** 单条日干记录，五个字段均为必填。 */
@Serializable
data class RiganEntry(
    val gan: String,
    val month: String,
    val source: String,
    val original: String,
    val translate: String,
)
