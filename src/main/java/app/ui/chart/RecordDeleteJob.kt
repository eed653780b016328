package app.ui.chart

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.privetro.data.AuthSession
import com.privetro.data.ChartRecordItem
import history.ListFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Started by RecordButtonAction (kind 1) as a coroutine body. */
class RecordDeleteJob(
    private val ids: List<Long>,
    private val context: Context,
    private val session: AuthSession,
    private val recordsState: MutableState<List<ChartRecordItem>>,
    private val loadingState: MutableState<Set<Long>>,
    private val busyState: MutableState<Boolean>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var anyFailed = false
        // Every id is attempted even after one fails; a failure only sets anyFailed.
        for (id in ids)
            runCatching { ListFactory.deleteRecord(session.token, id) }.onFailure { anyFailed = true }
        // Every requested id is removed locally, whether or not its delete call failed.
        recordsState.value = recordsState.value.filter { it.id !in ids }
        loadingState.value = emptySet()
        busyState.value = false
        if (anyFailed) Toast.makeText(context, "部分记录删除失败", Toast.LENGTH_SHORT).show()
    }
}
