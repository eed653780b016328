/*
 * Scrolls a category chart to a target item: by index on the lazy list once it has been measured,
 * or by an estimated pixel offset on the plain scroll state before that.
 */
package app.ui.chart

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

private suspend fun scrollToTarget(
    targetIndex: Int,
    hasMeasured: Boolean,
    listState: LazyListState,
    scrollState: ScrollState,
    itemHeightPx: Int,
    isCategoryChart: MutableState<Boolean>,
) {
    if (isCategoryChart.value) {
        // A negative index such as -1 leaves both scroll positions unchanged, as does a chart that
        // is not a category chart.
        if (targetIndex >= 0) {
            // Before measuring, scroll by pixels, assuming equal item heights: index 3 at 40px
            // gives 120.
            if (hasMeasured) {
                listState.scrollToItem(targetIndex)
            } else {
                scrollState.scrollTo(targetIndex * itemHeightPx)
            }
        }
    }
}
