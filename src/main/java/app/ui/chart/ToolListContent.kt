/*
 * Builds a lazy list of one ToolListItem row per tool, plus an optional trailing load-more row.
 * The instance is passed as a LazyListScope builder. Every state holder it holds is forwarded
 * unchanged to those row composables.
 */
package app.ui.chart

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.cachedb.ToolItem
import com.privetro.data.AuthSession
import kotlinx.coroutines.CoroutineScope

class ToolListContent(
    private val tools: List<ToolItem>,
    private val headerContent: (ToolItem) -> Unit,
    private val toolbarContent: @Composable () -> Unit,
    private val selectedState: MutableState<ToolItem?>,
    private val searchState: MutableState<String>,
    private val sortState: MutableState<ToolRecordSortType>,
    private val filterState: MutableState<ToolRecordFilterType>,
    private val loadingState: MutableState<Boolean>,
    private val nextPageToken: MutableState<String>,
    private val session: AuthSession,
    private val coroutineScope: CoroutineScope,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Tool names must be unique, because Compose lazy lists reject duplicate item keys.
        scope.items(tools, key = { it.name }) { tool ->
            ToolListItem(tool, headerContent, toolbarContent, selectedState, searchState, sortState, filterState)
        }
        // The load-more row is added only while loadingState is true and nextPageToken is blank at
        // the same time.
        if (loadingState.value) {
            if (nextPageToken.value.isBlank()) {
                scope.item(key = "__load_more__") {
                    LoadMoreItem(session, coroutineScope, errorState, loadingState, nextPageToken, messageState, filterState)
                }
            }
        }
    }
}
