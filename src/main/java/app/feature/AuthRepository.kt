/*
 * Logs in or registers through the backend API, unwrapping the reply into an AuthResponse and
 * copying its token and user id, account and nickname into an AuthSession.
 */
package app.feature

import app.cachedb.ApiClientHolder
import com.privetro.data.AuthRequest
import com.privetro.data.AuthResponse
import com.privetro.data.AuthSession
import com.privetro.data.BackendApi

class AuthRepository(private val api: BackendApi) {
    suspend fun login(account: String, password: String): AuthSession {
        val response = ApiClientHolder.unwrap<AuthResponse>(api.login(AuthRequest(account, password)))
        return AuthSession(response.token, response.user.id, response.user.account, response.user.nickname)
    }

    suspend fun register(account: String, password: String, nickname: String): AuthSession {
        // Only register sends a nickname; the session is built as in login.
        val response = ApiClientHolder.unwrap<AuthResponse>(api.register(AuthRequest(account, password, nickname)))
        return AuthSession(response.token, response.user.id, response.user.account, response.user.nickname)
    }
}
