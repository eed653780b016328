package remote

import app.cachedb.ApiClientHolder
import app.report.AnalysisUtils
import com.privetro.data.NoteCreateRequest
import com.privetro.data.NoteItem

/** The signed-in user's notes on a chart, kept by the chart's birth time (api/notes). */
object NoteApi {
    suspend fun fetchNotes(token: String, birthTime: String): List<NoteItem> {
        AnalysisUtils.authKey = token
        return ApiClientHolder.unwrap(ApiClientHolder.api.listNotes(birthTime))
    }

    suspend fun saveNote(token: String, birthTime: String, eventTime: String, content: String): NoteItem {
        AnalysisUtils.authKey = token
        return ApiClientHolder.unwrap(ApiClientHolder.api.saveNote(NoteCreateRequest(birthTime, eventTime, content)))
    }
}
