package app.ui.chart

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.privetro.data.AuthSession
import com.privetro.data.ChartRecordItem
import history.RecordDeleteApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Started by RecordButtonAction (kind 1) as a coroutine body. */
class RecordDeleteJob(
    private val ids: List<Long>,
    private val context: Context,
    private val session: AuthSession,
    private val recordsState: MutableState<List<ChartRecordItem>>,
    private val selectedIds: MutableState<Set<Long>>,
    private val selectionMode: MutableState<Boolean>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val failed = mutableSetOf<Long>()
        // Every id is attempted even after one fails; a failure only records the id.
        for (id in ids)
            runCatching { RecordDeleteApi.deleteRecord(session.token, id) }.onFailure { failed += id }
        // Only the ids whose delete call succeeded are removed locally.
        recordsState.value = recordsState.value.filter { it.id !in ids || it.id in failed }
        selectedIds.value = emptySet()
        selectionMode.value = false
        if (failed.isNotEmpty()) Toast.makeText(context, "部分记录删除失败", Toast.LENGTH_SHORT).show()
    }
}
