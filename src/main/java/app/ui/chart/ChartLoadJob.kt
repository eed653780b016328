/*
 * Bundles a case id with an optional auth session, chart result, hexagram repository, suspend
 * block, extra list and several Compose mutable states, for a suspending run that branches on
 * caseId.
 */
package app.ui.chart

import androidx.compose.runtime.MutableState
import com.privetro.data.AuthSession
import com.privetro.data.ChartResult
import com.privetro.data.GanZhiInfo
import divination.HexagramRepository
import app.cachedb.ApiClientHolder
import remote.NoteApi

private class ChartLoadJob(
    private val caseId: Int,
    private val session: AuthSession?,
    private val result: ChartResult?,
    private val loadingFlag: MutableState<Any?>,
    private val busyState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val block: (suspend () -> GanZhiInfo?)?,
    private val input: HexagramRepository?,
    private val extra: List<Any?>?,
    private val doneState: MutableState<Boolean>?,
) {
    /**
     * Being a suspend function, run can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun run() {
        when (caseId) {
        }
    }
}
