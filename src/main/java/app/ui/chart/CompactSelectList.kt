/*
 * Shows a fixed-size, scrollable column of integer options in a bordered white box; the rows come
 * from LazyListContentBuilder. The caller supplies the scroll state and the expanded flag, so both
 * live outside this function.
 */
package app.ui.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CompactSelectList(
    listState: LazyListState,
    items: List<Int>,
    onSelect: (Int) -> Unit,
    suffix: String,
    label: (Int) -> String,
    itemHeight: Dp,
    expanded: MutableState<Boolean>,
) {
    // The list's height is fixed at 240 dp, so longer lists scroll within it, using the caller's
    // listState.
    LazyColumn(
        modifier = Modifier
            .width(96.dp)
            .height(240.dp)
            .background(Color.White)
            .border(1.dp, Color(0xFFE0E0E0)),
        state = listState
    ) {
        // itemHeight is passed as a plain dp number through .value, not as pixels, and the built
        // content is invoked on this LazyListScope to add its rows here.
        LazyListContentBuilder(
            items, itemHeight.value,
            onSelect,
            label,
            suffix,
            expanded,
        ).invoke(this)
    }
}
