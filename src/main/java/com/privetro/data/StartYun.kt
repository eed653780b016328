package com.privetro.data

import kotlinx.serialization.Serializable

/**
 * 起运信息
 */
@Serializable
data class StartYun(
    val after: String, // 起运时间
    val startTime: String, // 起运日期时间
    val rule: String // 起运规则
)
