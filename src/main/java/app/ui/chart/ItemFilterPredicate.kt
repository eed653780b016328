/*
 * Builds a predicate that tests list items against one target number, using a field chosen by
 * kind: 0 is month, 1 is idx, 2 is startYear, and anything else is year. Kind 2 casts each item to
 * ChartLuckItem and the rest cast to BaziTreeItem, so the list must hold the matching type.
 */
package app.ui.chart

import com.privetro.data.BaziTreeItem
import com.privetro.data.ChartLuckItem

/** 条目过滤：按月 / 序号 / 起运年 / 年匹配目标值 */
class ItemFilterPredicate(kind: Int, private val target: Int?) : (Any?) -> Boolean {
    private class ByIdx(val target: Int?) : (Any?) -> Boolean {
        override fun invoke(it: Any?): Boolean {
            val baziTreeItem = it as BaziTreeItem
            return baziTreeItem.idx == target
        }
    }

    private class ByMonth(val target: Int?) : (Any?) -> Boolean {
        override fun invoke(it: Any?): Boolean {
            val baziTreeItem = it as BaziTreeItem
            return baziTreeItem.month == target
        }
    }

    private class ByStartYear(val target: Int?) : (Any?) -> Boolean {
        override fun invoke(it: Any?): Boolean {
            val chartLuckItem = it as ChartLuckItem
            // Here a null target rejects every item before any field is compared.
            return target != null && chartLuckItem.startYear == target
        }
    }

    private class ByYear(val target: Int?) : (Any?) -> Boolean {
        override fun invoke(it: Any?): Boolean {
            val baziTreeItem = it as BaziTreeItem
            return baziTreeItem.year == target
        }
    }


    /**
     * The matcher is fixed at construction, and invoke only forwards to it.
     */
    val predicate = when (kind) {
        0 -> ByMonth(target)
        1 -> ByIdx(target)
        2 -> ByStartYear(target)
        else -> ByYear(target)
    }

    override fun invoke(item: Any?): Boolean {
        return predicate(item)
    }
}
