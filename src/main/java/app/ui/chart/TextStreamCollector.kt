package app.ui.chart

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Appends streamed text chunks to the UI state and the buffer,
 * notifying once when the first non-empty chunk arrives.
 */
internal class TextStreamCollector(
    private val startedRef: Ref.BooleanRef,
    private val onFirstChunk: () -> Unit,
    private val buffer: StringBuilder,
    private val loadingState: MutableState<Boolean>,
    private val textState: MutableState<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val chunk: String = value
        // The loading flag is cleared by any emission, even an empty chunk.
        if (loadingState.value) loadingState.value = false
        if (chunk.isNotEmpty()) {
            // The shared ref makes onFirstChunk run only once, and only for a non-empty chunk.
            if (!startedRef.element) {
                startedRef.element = true
                onFirstChunk.invoke()
            }
            textState.value += chunk
            buffer.append(chunk)
            delay(0)
        }
    }
}
