package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.AnalysisUtils
import com.privetro.data.AppVersionInfo
import com.privetro.data.LicenceActivateResponse
import com.privetro.data.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Mine screen's state: the user and its load, the licence activation and the version check; a
 * null updateCheckTick means no version check has finished yet.
 */
data class AuthState(
    val userInfo: UserInfo? = null,
    val isLoading: Boolean = false,
    val errorMsg: String? = null,
    val sessionExpired: Boolean? = null,
    val licenceResult: LicenceActivateResponse? = null,
    val isActivating: Boolean = false,
    val updateCheckTick: Int? = null,
    val latestVersion: AppVersionInfo? = null,
    val versionCheckFailed: Boolean = false,
)

/**
 * The Mine screen's view model (the profile and the licence view model of the suspend lambdas):
 * the user, licence activation and the version check. Built by Hilt without arguments.
 */
class AuthViewModel : ViewModel() {
    val state = MutableStateFlow(AuthState())

    private var token = ""

    /** A new session token: its user is loaded. */
    fun applyToken(token: String) {
        this.token = token
        loadUserInfo()
    }

    /** GET api/user/me (MultiStepSuspendLambda id 11); a token the server no longer knows (4007-4009) ends the session. */
    fun loadUserInfo() {
        state.update { it.copy(sessionExpired = null) }
        viewModelScope.launch(block = MultiStepSuspendLambda(this, token, null, 11) as suspend CoroutineScope.() -> Unit)
    }

    /** GET api/app/version/latest; whether it is newer is the screen's to judge (AppUpdater.isNewer). */
    fun checkUpdate() {
        viewModelScope.launch {
            val latest = AnalysisUtils.fetchLatestVersion()
            state.update {
                it.copy(latestVersion = latest, versionCheckFailed = latest == null, updateCheckTick = (it.updateCheckTick ?: 0) + 1)
            }
        }
    }

    /** POST api/licences/activate (StateLoadLambda branch 7): the result, or the server's refusal as the error. */
    fun activateLicence(token: String, code: String) {
        viewModelScope.launch(block = StateLoadLambda(this, token, code, null, 7) as suspend CoroutineScope.() -> Unit)
    }

    fun clearError() = state.update { it.copy(errorMsg = null) }
}
