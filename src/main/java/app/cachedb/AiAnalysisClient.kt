package app.cachedb

import app.report.AnalysisUtils
import com.privetro.data.AiAnalyzeRequest
import com.privetro.data.AiAnalyzeStream
import com.privetro.data.DivinationAnalyzeRequest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient

/**
 * The AI analyses: the streamed analysis of a chart record and the reading of a hexagram.
 */
object AiAnalysisClient {
    /** No read or call timeout: a streamed analysis may run for minutes. */
    val okHttpClient: OkHttpClient = OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(0L, TimeUnit.SECONDS).build()

    /** The analysis text as it streams in, chunk by chunk. */
    fun analyze(token: String, request: AiAnalyzeRequest): Flow<String> =
        callbackFlow { AiAnalyzeStream(request, token)(this) }

    /** The server's reading of the hexagram (a JSON string in data). */
    suspend fun analyzeDivination(token: String, request: DivinationAnalyzeRequest): String {
        AnalysisUtils.authKey = token
        return ApiClientHolder.unwrap(ApiClientHolder.api.analyzeDivination(request)).jsonPrimitive.content
    }
}
