/*
 * Packages licence activation or record deletion as a suspend function of a CoroutineScope, chosen
 * by kind in the secondary constructor and run by invoke; a helper also runs both Bazi
 * calculations at once. Each action sets a loading flag, runs its call in runCatching, toasts
 * success or the error message, then clears the flag.
 */
package app.feature

import androidx.compose.runtime.MutableState
import app.cachedb.ApiClientHolder
import app.report.AnalysisUtils
import com.privetro.data.AuthSession
import com.privetro.data.GanZhiInfo
import divination.HexagramRepository
import divination.HexagramResult
import history.RecordDeleteApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

class UiActionJob() : suspend (CoroutineScope) -> Unit {
    /**
     * Defaults to a no-op, so an instance made with the primary constructor does nothing when
     * invoked.
     */
    private var job: suspend () -> Unit = {}

    /**
     * The job as GuardedJobAction launches it: kind 1 is [activate] (b the code, c the dialog's flag, d
     * the counter, a the activating flag), kind 2 [deleteRecord] (b the record id, a the deleting
     * flag, d the dialog's flag, c onDeleted).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(a: MutableState<Boolean>, session: AuthSession, b: Any?, context: android.content.Context, c: Any?, d: MutableState<*>, completion: Continuation<Unit>?, kind: Int) : this() {
        // Any kind other than 1 selects deleteRecord; the casts sit inside the lambda, so a wrong
        // argument type surfaces as a ClassCastException only when the job runs.
        job = when (kind) {
            1 -> { { activate(context, session, b as MutableState<String>, c as MutableState<Boolean>, d as MutableState<Int>, a) } }
            else -> { { deleteRecord(context, session, b as Long, a, d as MutableState<Boolean>, c as () -> Unit) } }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) = job()

    // Runs both calculations concurrently; returns (calculate result, calculateText result).
    suspend fun loadBazi(repo: BaziRepository, date: String, time: String, location: String, scope: CoroutineScope): Pair<Any?, Any?> {
        val d1 = scope.async { BaziCalcJob(repo, date, time, location, 1).run() }
        val d2 = scope.async { BaziCalcJob(repo, date, time, location, 0).run() }
        // Both deferreds are started before either is awaited, so the two requests overlap.
        return Pair(d1.await(), d2.await())
    }

    suspend fun activate(
        context: android.content.Context,
        session: AuthSession,
        key: MutableState<String>,
        holder: MutableState<Boolean>,
        counter: MutableState<Int>,
        loading: MutableState<Boolean>
    ) {
        loading.value = true
        val r = runCatching { AnalysisUtils.activateLicence(session.token, key.value) }
        r.onSuccess {
            android.widget.Toast.makeText(context, "激活成功", android.widget.Toast.LENGTH_SHORT).show()
            // Clearing the key, closing the dialog and bumping the counter happen only on success,
            // so a failed code stays editable.
            key.value = ""
            holder.value = false
            counter.value++
        }
        r.onFailure {
            android.widget.Toast.makeText(context, ApiClientHolder.errorMessage(it), android.widget.Toast.LENGTH_SHORT).show()
        }
        loading.value = false
    }

    suspend fun deleteRecord(context: android.content.Context, session: AuthSession, id: Long, loading: MutableState<Boolean>, state: MutableState<Boolean>, onDeleted: () -> Unit) {
        loading.value = true
        val r = runCatching { RecordDeleteApi.deleteRecord(session.token, id) }
        r.onSuccess {
            android.widget.Toast.makeText(context, "记录已删除", android.widget.Toast.LENGTH_SHORT).show()
            // The dialog's flag is closed before onDeleted runs.
            state.value = false
            onDeleted()
        }
        r.onFailure {
            android.widget.Toast.makeText(context, ApiClientHolder.errorMessage(it), android.widget.Toast.LENGTH_SHORT).show()
        }
        loading.value = false
    }
}
