/*
 * Steps a pager from the first page to the last, one page every three seconds, and does nothing
 * when auto-scroll is off.
 */
package app.ui.chart

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** LaunchedEffect 分支：每3秒切换到下一页 */
internal suspend fun cyclePagerJob(
    tabs: List<String>,
    autoScrollEnabled: MutableState<Boolean>,
    currentPage: MutableIntState,
) {
    if (!autoScrollEnabled.value) return
    currentPage.intValue = 0
    // With four tabs this shows pages 1, 2 and 3, then stops.
    for (index in 0 until tabs.size - 1) {
        delay(3000)
        currentPage.intValue = index + 1
    }
}
