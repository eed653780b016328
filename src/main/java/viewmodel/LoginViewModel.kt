package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cachedb.ApiClientHolder as ApiClient
import app.feature.AuthRepository
import app.ui.chart.AuthModeToggle
import app.ui.chart.InputFieldUpdater
import com.privetro.data.AuthSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The login form; [needsNickname] is register mode (the nickname field shows and submit registers). */
data class LoginState(
    @JvmField val account: String = "",
    @JvmField val password: String = "",
    @JvmField val nickname: String = "",
    @JvmField val needsNickname: Boolean = false,
    @JvmField val loading: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val session: AuthSession? = null,
) {
    companion object {
        /** copy as the compiled callers write it: a set bit of [mask] (bit 0 = account … bit 6 = session) keeps the field. */
        @JvmStatic
        fun copy(state: LoginState, account: String?, password: String?, nickname: String?, needsNickname: Boolean,
                 loading: Boolean, errorMessage: String?, session: AuthSession?, mask: Int) = LoginState(
            if (mask and 1 != 0) state.account else account!!, if (mask and 2 != 0) state.password else password!!,
            if (mask and 4 != 0) state.nickname else nickname!!, if (mask and 8 != 0) state.needsNickname else needsNickname,
            if (mask and 16 != 0) state.loading else loading, if (mask and 32 != 0) state.errorMessage else errorMessage,
            if (mask and 64 != 0) state.session else session,
        )
    }
}

/** The login screen's view model, built by Hilt with the AuthRepository. */
class LoginViewModel(val repository: AuthRepository) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(LoginState())

    fun onAccountChange(value: String) { InputFieldUpdater(this, 0).invoke(value) }

    fun onPasswordChange(value: String) { InputFieldUpdater(this, 1).invoke(value) }

    fun onNicknameChange(value: String) { InputFieldUpdater(this, 2).invoke(value) }

    /** Submits the form: logs in, or registers in register mode. */
    fun login() { AuthModeToggle(this, 0).invoke() }

    /** Switches between login and register mode. */
    fun register() { AuthModeToggle(this, 1).invoke() }

    /** Run after every edit: the last error no longer applies. */
    fun clear() {
        state.value = state.value.copy(errorMessage = null)
    }

    /** The submit job, on [form] as it stood when submitted. */
    fun submit(form: LoginState) = viewModelScope.launch {
        // The initial state comes from the form passed in. Later updates copy the
        // current state.value, so changes made while suspended are kept.
        state.value = form.copy(loading = true, errorMessage = null)
        try {
            val session: AuthSession = if (form.needsNickname) {
                repository.register(form.account, form.password, form.nickname)
            } else {
                repository.login(form.account, form.password)
            }
            state.value = state.value.copy(loading = false, session = session)
        } catch (e: Exception) {
            // Every failure clears loading. The message shown comes from
            // ApiClient.errorMessage, and the session stays as it was.
            state.value = state.value.copy(loading = false, errorMessage = ApiClient.errorMessage(e))
        }
    }
}
