package history

import app.cachedb.ApiClientHolder
import app.report.AnalysisUtils

/** Deleting a saved chart record of the signed-in user (remote.ListFactory.deleteChart is this one). */
object ListFactory {
    /** DELETE api/records/{id}. */
    suspend fun deleteRecord(token: String, id: Long) {
        AnalysisUtils.authKey = token
        ApiClientHolder.unwrap(ApiClientHolder.api.deleteRecord(id))
    }
}
