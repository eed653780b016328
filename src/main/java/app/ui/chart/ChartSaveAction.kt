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
