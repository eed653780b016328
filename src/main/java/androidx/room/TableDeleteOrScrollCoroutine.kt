package androidx.room

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import f1.i_2

private suspend fun deleteTables(
    connection: i_2,
    tables: Array<out String>,
    deferForeignKeys: Boolean,
) {
    // Must come before the deletes so order among referencing tables doesn't matter.
    if (deferForeignKeys) {
        // Defer foreign key checks while the tables are cleared
        I(connection, "PRAGMA defer_foreign_keys = TRUE")
    }
    tables.forEach { table ->
        I(connection, "DELETE FROM `${table}`")
    }
}

private suspend fun scrollToTarget(
    targetIndex: Int,
    hasMeasured: Boolean,
    listState: LazyListState,
    scrollState: ScrollState,
    itemHeightPx: Int,
    isCategoryChart: MutableState<Boolean>,
) {
    if (isCategoryChart.value) {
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
