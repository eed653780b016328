package app.ui.chart

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cachedb.ApiClient
import app.cachedb.ApiClientHolder
import chartform.ChartController
import chartform.ChartFormState
import com.privetro.data.AuthSession
import com.privetro.data.ChartResult
import com.privetro.data.DivinationAnalyzeRequest
import com.privetro.data.RecordSaveRequest
import com.privetro.data.UserInfo
import divination.HexagramResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import records.RecordApi
import kotlin.coroutines.cancellation.CancellationException

suspend fun saveChartRecordSuspend(
    onResult: (ChartResult) -> Unit,
    authSession: AuthSession?,
    context: Context,
    recordType: String,
    controller: ChartController,
    state: State<ChartFormState>,
    selectedAction: MutableState<String>,
    isSaving: MutableState<Boolean>,
) {
    val result = state.value.lastResult ?: return
    // The last result is handed to onResult before the save checks, so callers get it even when
    // nothing is saved. Without a result nothing runs at all.
    onResult(result)
    // Only the "save" action persists the chart, and never twice at once
    if (selectedAction.value != "保存" || isSaving.value) return
    // Set before the try so that the finally always clears it. The login check sits inside the
    // try, so a missing session still resets isSaving and calls onSaveFinished.
    isSaving.value = true
    try {
        if (authSession == null) {
            Toast.makeText(context, "请先登录后保存记录", Toast.LENGTH_SHORT).show()
            return
        }
        val token = authSession.token
        // The record name adds year-month-day after the name, while shortName keeps only the name.
        // A blank name falls back to the same placeholder in both.
        val name = state.value.name.ifBlank { "未命名" } + " " + state.value.year + "-" + state.value.month + "-" + state.value.day
        val shortName = state.value.name.ifBlank { "未命名" }
        val birthText = formatBirthText(
            state.value.year,
            state.value.month,
            state.value.day,
            state.value.hour,
            state.value.minute,
            state.value.birthMode,
        )
        val resultJson = ApiClientHolder.json.encodeToString(
            ChartResult.serializer(),
            result
        )

        RecordApi.saveRecord(
            token,
            RecordSaveRequest(
                name,
                shortName,
                recordType,
                birthText,
                resultJson
            )
        )

        Toast.makeText(context, "排盘记录已保存", Toast.LENGTH_SHORT).show()
    } finally {
        controller.onSaveFinished()
        isSaving.value = false
    }
}

suspend fun loadUserInfo(
    scope: CoroutineScope,
    authSession: AuthSession?,
    records: MutableState<List<*>>,
    isRefreshing: MutableState<Boolean>,
    userInfo: MutableState<UserInfo?>,
    loadError: MutableState<String?>,
): Result<Any?> {
    // Both requests start before either is awaited, so they run concurrently.
    val userInfoAsync = scope.async { fetchUserInfo(authSession) }
    val recordsAsync = scope.async { fetchRecords(authSession, records, isRefreshing) }

    // A failed user-info fetch sets userInfo to null, replacing any earlier value.
    userInfo.value = userInfoAsync.await().getOrNull()

    val recordsResult = recordsAsync.await()
    val error = recordsResult.exceptionOrNull()
    if (error != null) {
        // Records already on screen are kept, and the error is shown only when the list is empty.
        if (records.value.isEmpty()) {
            loadError.value = ApiClientHolder.extractErrorMessage(error)
        }
    }
    // Only the records outcome is returned; the user-info result does not affect it.
    return recordsResult
}
