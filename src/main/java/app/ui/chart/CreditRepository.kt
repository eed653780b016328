package app.ui.chart

import app.cachedb.ApiClientHolder
import app.report.AnalysisUtils
import com.privetro.data.CreditBalanceResponse

/** The user's credits. */
object CreditRepository {
    /** The balance and the recent ledger rows of the token's user (GET api/credit/balance). */
    suspend fun fetchBalance(token: String): CreditBalanceResponse {
        AnalysisUtils.authKey = token
        return ApiClientHolder.unwrap(ApiClientHolder.api.getCreditBalance())
    }
}
