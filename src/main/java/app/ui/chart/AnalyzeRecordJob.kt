/*
 * Runs one AI analysis of a chart record for the selected category and reports its progress
 * through the Compose states it was given. run first checks the category, the remaining count and
 * the session, then sets the busy states and tries the local cache. On a miss it streams the
 * analysis through TextStreamCollector into a buffer and the result state, and caches any
 * non-blank output. The finally block resets the busy flags and the force-refresh flag however run
 * ends, so each forced refresh applies to one run only.
 */
package app.ui.chart

import androidx.compose.runtime.MutableState

import com.privetro.data.AiAnalysisCacheEntity
import com.privetro.data.AiAnalyzeRequest
import com.privetro.data.AuthSession
import com.privetro.data.ChartRecordItem

import app.cachedb.AiAnalysisClient
import app.cachedb.ApiClientHolder
import app.cachedb.AiAnalysisCacheDao

import java.util.concurrent.CancellationException

internal class AnalyzeRecordJob(
    private val session: AuthSession?,
    private val record: ChartRecordItem,
    private val selectedCategoryState: MutableState<AiCategory?>,
    private val countState: MutableState<Int>,
    private val errorState: MutableState<String?>,
    private val savingState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val resultState: MutableState<String>,
    private val forceRefreshState: MutableState<Boolean>,
    private val analysisCache: AiAnalysisCacheDao,
    private val onFirstChunk: () -> Unit
) {
    suspend fun run() {
        val category = selectedCategoryState.value ?: return
        val freeCount = countState.value
        // Only a count of exactly zero stops here; a negative count goes on to the request.
        if (freeCount == 0) {
            return
        }
        val activeSession = session
        if (activeSession == null) {
            // Sets a fixed message and returns before any busy flag has been set.
            errorState.value = "\u8bf7\u5148\u767b\u5f55"
            return
        }

        savingState.value = true
        loadingState.value = true
        errorState.value = null
        // Clearing the result lets the error check below tell whether any text arrived.
        resultState.value = ""
        try {
            // A forced refresh skips the cached analysis; a failed cache read counts as a miss.
            val cachedEntity = if (forceRefreshState.value) {
                null
            } else {
                try {
                    analysisCache.get(record.id, category.name)
                } catch (_: Throwable) {
                    null
                }
            }

            if (cachedEntity != null) {
                resultState.value = cachedEntity.content
                // This return still runs the finally block, so a cache hit also clears the flags.
                return
            }

            val streamBuilder = StringBuilder()
            val skipLeadingBlankLines = kotlin.jvm.internal.Ref.BooleanRef()
            AiAnalysisClient.analyze(
                token = activeSession.token,
                request = AiAnalyzeRequest(
                    recordId = record.id,
                    resultJson = record.resultJson,
                    force = forceRefreshState.value,
                    category = category.name
                )
            ).collect(
                TextStreamCollector(
                    startedRef = skipLeadingBlankLines,
                    onFirstChunk = onFirstChunk,
                    buffer = streamBuilder,
                    loadingState = savingState,
                    textState = resultState
                )
            )

            val finalContent = streamBuilder.toString()
            // Blank output, such as a stream of only whitespace, is not cached, so the next run
            // asks the server again.
            if (!streamBuilder.isBlank()) {
                // Failures while caching the streamed result are ignored.
                try {
                    val entity = AiAnalysisCacheEntity(
                        record.id,
                        category.name,
                        finalContent,
                        System.currentTimeMillis()
                    )
                    analysisCache.upsert(entity)
                } catch (_: Throwable) {
                }
            }
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of showing up as an
            // error.
            throw error
        } catch (error: Exception) {
            // If text has already streamed in, the partial result is kept and no error is shown.
            if (resultState.value.isEmpty()) {
                errorState.value = ApiClientHolder.errorMessage(error)
            }
        } finally {
            savingState.value = false
            loadingState.value = false
            forceRefreshState.value = false
        }
    }
}
