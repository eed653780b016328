/*
 * Loads the day items for a chart's selected year and month through a per-month cache shared in a
 * SnapshotStateMap. A cache hit publishes the stored list at once. A miss clears the shown items
 * and selection, sets loading, and asks FlowTreeLoader using the chart's gender, date type and
 * birth time. On either path the first item's idx becomes the selection, or null for an empty
 * list.
 */
package app.ui.chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.cachedb.ApiClientHolder
import data.FlowTreeLoader
import kotlin.coroutines.cancellation.CancellationException
import com.privetro.data.BaziTreeItem
import com.privetro.data.ChartResult

class BaziDayLoader(
    val cache: SnapshotStateMap<Pair<Int, Int>, List<BaziTreeItem>>,
    val yearState: MutableState<Int?>,
    val monthState: MutableState<Int?>,
    val errorState: MutableState<String?>,
    val itemsState: MutableState<List<BaziTreeItem>>,
    val selectedIndexState: MutableState<Int?>,
    val loadingState: MutableState<Boolean>,
    val chartResult: ChartResult
) {
    suspend fun load() {
        // Nothing happens until both year and month are set.
        val targetYear = yearState.value ?: return
        val targetMonth = monthState.value ?: return
        errorState.value = null
        // Each year and month pair is one cache entry, so (2024, 5) and (2024, 6) are fetched
        // separately.
        val cacheKey = targetYear to targetMonth
        val cached = cache[cacheKey]

        if (cached != null) {
            itemsState.value = cached
            selectedIndexState.value = cached.firstOrNull()?.idx
            return
        }

        loadingState.value = true
        itemsState.value = emptyList()
        selectedIndexState.value = null

        // Only a successful result is stored in the cache, so a month that failed is fetched again
        // on the next call.
        runCatching {
            FlowTreeLoader.loadMonthItems(
                chartResult.gender,
                chartResult.dateType,
                chartResult.birthTime,
                targetYear,
                targetMonth
            )
        }.onSuccess { items ->
            cache[cacheKey] = items
            itemsState.value = items
            selectedIndexState.value = items.firstOrNull()?.idx
        }.onFailure { error ->
            // A load cancelled for a newer one is no failure to show; loading is still cleared.
            if (error !is CancellationException) errorState.value = ApiClientHolder.errorMessage(error)
        }

        loadingState.value = false
    }
}
