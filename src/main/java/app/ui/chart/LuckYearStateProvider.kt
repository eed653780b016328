/*
 * Builds a new state holding a starting year for the chart. Mode 0 takes the start year of the
 * luck item found for an age. Other modes take the tree item whose year equals the argument. If
 * nothing matches, the first item's year is used. The state holds null when the list is empty.
 */
package app.ui.chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.privetro.data.ChartResult

/** mode 0 取大运起始年份，其余取流年年份；找不到时回退到第一项 */
class LuckYearStateProvider(
    private val chartResult: ChartResult,
    private val ageOrYear: Int,
    private val mode: Int,
) : () -> MutableState<Int?> {
    override fun invoke(): MutableState<Int?> {
        return when (mode) {
            0 -> {
                val luckItem = findLuckItemByAge(chartResult.luckItems, ageOrYear)
                mutableStateOf(luckItem?.startYear ?: chartResult.luckItems.firstOrNull()?.startYear)
            }
            else -> {
                // Here ageOrYear is matched directly against the year field.
                val treeItem = chartResult.treeItems.firstOrNull { it.year == ageOrYear }
                mutableStateOf(treeItem?.year ?: chartResult.treeItems.firstOrNull()?.year)
            }
        }
    }
}
