/*
 * Drives the update download and the one-time credit-balance fetch by writing results into Compose
 * state holders that the UI reads. Progress values from NetworkClient.downloadFile are copied into
 * progressState as they arrive. A value of -2 there, with a message in errorState, marks a
 * failure, whether the flow emits an error or the call throws. A credit request is sent only while
 * no balance is held, and loadingState brackets each attempt.
 */
package app.ui.chart

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.privetro.data.AppVersionInfo
import com.privetro.data.AuthSession
import com.privetro.data.CreditBalanceResponse
import app.cachedb.ApiClientHolder
import app.network.NetworkClient
import kotlinx.coroutines.flow.catch

class AppUpdateChecker(
    val context: Context,
    val session: AuthSession?,
    val appVersionInfo: MutableState<AppVersionInfo?>,
    val versionState: MutableState<Int>,
    val progressState: MutableState<Int>,
    val creditState: MutableState<CreditBalanceResponse?>,
    val loggedInState: State<Boolean>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>
) {
    suspend fun downloadUpdate() {
        try {
            // Runs only when a positive version is recorded and version info is present. Unlike
            // downloadLatest, it does not reset progress to 0 first, so the old value stays until
            // the first emission.
            if (versionState.value > 0 && appVersionInfo.value != null) {
                val info = appVersionInfo.value!!
                NetworkClient.downloadFile(context, info.downloadUrl)
                    .catch { error ->
                        progressState.value = -2
                        errorState.value = error.message ?: "下载失败"
                    }
                    .collect { p -> progressState.value = p }
            }
        } catch (e: Exception) {
            setIntValue(progressState, -2)
            errorState.value = e.message ?: "下载失败"
        }
    }

    suspend fun refreshCredits() {
        // Returns early when logged out or when a balance is already held. A failed fetch leaves
        // creditState null, so calling again retries it.
        if (!loggedInState.value || creditState.value != null) return
        session?.token ?: return
        setBooleanValue(loadingState, true)
        errorState.value = null
        try {
            // A response of another type fails the cast and is handled by the catch like any other
            // error.
            creditState.value =
                ApiClientHolder.unwrap(ApiClientHolder.api.getCreditBalance()) as CreditBalanceResponse
        } catch (error: Exception) {
            errorState.value = ApiClientHolder.errorMessage(error)
        } finally {
            setBooleanValue(loadingState, false)
        }
    }

    suspend fun downloadLatest(info: AppVersionInfo) {
        try {
            if (versionState.value <= 0) return
            progressState.value = 0
            NetworkClient.downloadFile(context, info.downloadUrl)
                .catch { error ->
                    progressState.value = -2
                    errorState.value = error.message ?: "下载失败"
                }
                .collect { p -> progressState.value = p }
        } catch (e: Exception) {
            progressState.value = -2
            errorState.value = e.message ?: "下载失败"
        }
    }
}
