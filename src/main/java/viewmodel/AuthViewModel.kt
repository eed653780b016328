package viewmodel

import account.UserApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cachedb.ApiClientHolder
import app.report.AnalysisUtils
import com.privetro.data.AppVersionInfo
import com.privetro.data.LicenceActivateResponse
import com.privetro.data.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.ApiException

/**
 * The Mine screen's state. The profile roles (profile.ProfileViewModel's user, isLoading, error) and
 * the licence ones (licence.LicenceUiState's activation, isActivating, errorMessage) are these
 * fields; a null updateCheckTick means no version check has finished yet.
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
 * The Mine screen's view model, also the profile and licence view models of the compiled code
 * (profile.ProfileViewModel, licence.LicenceViewModel): the user, licence activation and the
 * version check. Built by Hilt without arguments.
 */
class AuthViewModel : ViewModel() {
    val state = MutableStateFlow(AuthState())

    private var token = ""

    /** A new session token: its user is loaded. */
    fun updateToken(token: String) {
        this.token = token
        loadUserInfo()
    }

    /** GET api/user/me; a token the server no longer knows (4007-4009) ends the session. */
    fun loadUserInfo() {
        val token = token
        viewModelScope.launch {
            state.update { it.copy(isLoading = true, errorMsg = null, sessionExpired = null) }
            try {
                val user = UserApi.fetchUserInfo(token)
                state.update { it.copy(userInfo = user, isLoading = false) }
            } catch (e: Exception) {
                if (e is ApiException && e.code in 4007..4009) {
                    state.update { it.copy(isLoading = false, sessionExpired = true) }
                } else {
                    state.update { it.copy(isLoading = false, errorMsg = ApiClientHolder.errorMessage(e)) }
                }
            }
        }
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

    /** POST api/licences/activate: the result, or the server's refusal as the error. */
    fun activateLicence(token: String, code: String) {
        viewModelScope.launch {
            state.update { it.copy(isActivating = true, errorMsg = null) }
            try {
                val response = AnalysisUtils.activateLicence(token, code) as LicenceActivateResponse?
                state.update { it.copy(licenceResult = response, isActivating = false) }
            } catch (e: Exception) {
                state.update { it.copy(isActivating = false, errorMsg = ApiClientHolder.errorMessage(e)) }
            }
        }
    }

    fun clearError() = state.update { it.copy(errorMsg = null) }
}
