package history

import app.cachedb.ApiClientHolder
import app.report.AnalysisUtils

/** Deleting a saved chart record of the signed-in user. */
object RecordDeleteApi {
    /** DELETE api/records/{id}. */
    suspend fun deleteRecord(token: String, id: Long) {
        AnalysisUtils.authKey = token
        ApiClientHolder.unwrap(ApiClientHolder.api.deleteRecord(id))
    }
}
