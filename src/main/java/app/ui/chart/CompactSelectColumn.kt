/*
 * Renders a list of integer choices as dropdown menu rows, each labelled from the formatter, the
 * item and the suffix. Clicking a row runs an action built from that item, the expanded state and
 * onSelected.
 */
package app.ui.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * All inputs are fixed at construction; scrollState comes from the caller, so the scroll position
 * is held outside this class.
 */
class CompactSelectColumn(
    val scrollState: ScrollState,
    val items: List<Int>,
    val height: Dp,
    val onSelected: (Int) -> Unit,
    val formatter: (Int) -> String,
    val suffix: String,
    val expanded: MutableState<Boolean>,
) {

    /**
     * Declared on ColumnScope, so it can be called only from inside a ColumnScope receiver.
     */
    @Composable
    fun ColumnScope.Content() {
        // The column grows with its rows up to 240dp, then scrolls: with height 48dp, five rows
        // fill exactly 240dp and a sixth makes it scroll.
        Column(
            modifier = Modifier
                .heightIn(max = 240.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember is keyed on onSelected and item, so a row's click action is rebuilt only
            // when one of them changes.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { (SelectLabelContent(formatter, item, suffix) as (Composer, Int) -> Unit)(currentComposer, 0) },
                    onClick = remember(onSelected, item) { SelectAndCloseAction(item, expanded, onSelected) as () -> Unit },
                    modifier = Modifier.height(height)
                )
            }
        }
    }
}
