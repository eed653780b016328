package app.ui.chart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 神煞信息（名称 + tip描述 + 古诀 + 差法） */
@Serializable
@SerialName("com.privetro.ui.screens.ShenshaInfo")
data class ShenshaInfo(
    val name: String,
    val tip: String,
    val gujue: String,
    val chafa: String,
    /** 神煞分类 */
    val category: String = "",
)
