/*
 * Serializable record of one balance change; decoding needs only id, changeType and amount, others
 * default.
 */
package com.privetro.data

import kotlinx.serialization.Serializable

@Serializable
data class CreditConsumptionItem(
    val id: Long, val changeType: Int, val amount: Int,
    val balanceBefore: Int = 0, val balanceAfter: Int = 0,
    val bizType: String = "", val remark: String = "", val createTime: String = "")
