package app.ui.chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.privetro.data.BaziTreeItem
import com.privetro.data.ChartResult
import data.FlowTreeLoader
import kotlin.coroutines.cancellation.CancellationException
import app.cachedb.ApiClientHolder.errorMessage as friendlyError

/**
 * 某个流年的流月表加载器。
 * 缓存命中直接复用，否则拉取并写入缓存；
 * 成功后更新列表并定位月份，失败写回 errorMessage。
 */
internal class BaziMonthLoader(
    private val monthCache: SnapshotStateMap<Int, List<BaziTreeItem>>,
    private val selectedYear: MutableState<Int?>,
    private val errorMessage: MutableState<String?>,
    private val monthItems: MutableState<List<BaziTreeItem>?>,
    private val targetMonth: Int,
    private val selectedItemMonth: MutableState<Int?>,
    private val loadingState: MutableState<Boolean>,
    private val dayItems: MutableState<List<BaziTreeItem>?>,
    private val selectedDay: MutableState<Any?>,
    private val chartResult: ChartResult,
) {

    /** 拉/读缓存并写回 state，失败走 [friendlyError] 转为提示。 */
    suspend fun load() {
        // When selectedYear is null, nothing is reset and no load
        // happens.
        val targetYear = selectedYear.value ?: return
        errorMessage.value = null

        // 缓存命中：直接复用当年的列表
        monthCache[targetYear]?.let { cached ->
            monthItems.value = cached
            // A cache hit leaves loadingState, dayItems and selectedDay as they were.
            selectedItemMonth.value = pickMonth(cached)
            return
        }

        loadingState.value = true
        // Clear the previous year's lists and selection so they are not shown while this year
        // loads.
        monthItems.value = emptyList(); dayItems.value = emptyList(); selectedItemMonth.value = null
        selectedDay.value = null
        try {
            val loaded = FlowTreeLoader.loadMonthItems(
                    chartResult.gender,
                    chartResult.dateType,
                    chartResult.birthTime,
                    targetYear,
                    null,
            )

            // The cache is written only on success, so a failed year is fetched again on the next
            // call.
            monthCache[targetYear] = loaded
            monthItems.value = loaded
            // With items for months 1 to 12 and targetMonth 5, month 5 is selected; a missing
            // target falls back to the first item, and an empty list gives null.
            selectedItemMonth.value = pickMonth(loaded)
        } catch (t: Throwable) {
            // A load cancelled for a newer one is no failure to show; loading is still cleared.
            if (t !is CancellationException) errorMessage.value = friendlyError(t)

        }
        loadingState.value = false
    }

    /** 优先定到目标月；没有则定到第 1 个。 */
    private fun pickMonth(items: List<BaziTreeItem>): Int? = items.firstOrNull { it.month == targetMonth }?.month ?: items.firstOrNull()?.month
}
