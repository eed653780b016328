/*
 * Saves a chart record for the token's user and returns the record as the server stored it.
 */
package records

import app.cachedb.ApiClientHolder
import app.report.AnalysisUtils
import com.privetro.data.ChartRecordItem
import com.privetro.data.RecordSaveRequest

/** Chart records of the signed-in user (api/records). */
object RecordApi {
    suspend fun saveRecord(token: String, request: RecordSaveRequest): ChartRecordItem {
        // Set first, because the interceptor sends authKey as the Bearer header.
        AnalysisUtils.authKey = token
        return ApiClientHolder.unwrap(ApiClientHolder.api.saveRecord(request))
    }
}
