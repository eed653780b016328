/*
 * Checks AuthRepository against the shared BackendStub: a registered account logs in with the same
 * user id, and its token, put into AnalysisUtils.authKey, lets the profile call return the
 * nickname. Failures come back as the server's message through ApiClientHolder.errorMessage, or as
 * an ApiException code.
 */
package app.feature

import app.cachedb.ApiClientHolder
import app.report.AnalysisUtils
import kotlinx.coroutines.runBlocking
import network.ApiException
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.BackendStub

class AuthRepositoryTest {
    /**
     * The let discards BackendStub.shared, so it is read only so that the stub exists before
     * ApiClientHolder.api is used.
     */
    private val repository = AuthRepository(BackendStub.shared.let { ApiClientHolder.api })

    @Test
    fun registeredAccountLogsInAndItsTokenReachesTheProfile() = runBlocking {
        val registered = repository.register("auth-user", "secret", "小明")
        val session = repository.login("auth-user", "secret")
        assertEquals(registered.userId, session.userId)
        AnalysisUtils.authKey = session.token
        assertEquals("小明", ApiClientHolder.unwrap(ApiClientHolder.api.me()).nickname)
    }

    @Test
    fun failureCodesBecomeTheServersText() = runBlocking {
        repository.register("auth-other", "secret", "小红")
        val wrong = runCatching { repository.login("auth-other", "wrong") }.exceptionOrNull()!!
        assertEquals("账号或密码错误", ApiClientHolder.errorMessage(wrong))
        // With authKey emptied, the profile call is expected to fail with code 4008.
        AnalysisUtils.authKey = ""
        val anonymous = runCatching { ApiClientHolder.unwrap(ApiClientHolder.api.me()) }.exceptionOrNull()
        assertEquals(4008, (anonymous as ApiException).code)
    }
}
