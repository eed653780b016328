package account

import app.cachedb.ApiClientHolder
import app.report.AnalysisUtils
import com.privetro.data.UserInfo

/** The signed-in user's account. */
object UserApi {
    /** The user of the token (GET api/user/me); like activateLicence it makes the token the one sent. */
    suspend fun fetchUserInfo(token: String): UserInfo {
        AnalysisUtils.authKey = token
        return ApiClientHolder.unwrap(ApiClientHolder.api.me())
    }
}
