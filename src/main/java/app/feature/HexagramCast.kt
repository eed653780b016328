/*
 * Casts a hexagram from six line values: loads and stores the GanZhi, checks each value,
 * interprets them through the repository, and stores the result with the question and GanZhi; any
 * exception becomes a short toast.
 */
package app.feature

import androidx.compose.runtime.MutableState
import app.ui.chart.DivinationComponents
import com.privetro.data.GanZhiInfo
import divination.HexagramRepository
import divination.HexagramResult

/**
 * The hexagram of six chosen line values (逐爻起卦), with the moment's GanZhi from [loadGanZhi]; a
 * failure is shown as a toast.
 */
suspend fun castFromLines(
    context: android.content.Context,
    loadGanZhi: suspend () -> GanZhiInfo?,
    repo: HexagramRepository,
    numbers: java.util.ArrayList<Int>,
    ganZhiState: MutableState<GanZhiInfo?>,
    question: MutableState<String>,
    result: MutableState<HexagramResult?>
) {
    try {
        val ganZhi = loadGanZhi()
        // The GanZhi is stored before the values are checked, so it is shown even when the cast
        // fails.
        ganZhiState.value = ganZhi
        val hexagram = if (numbers.size == 6) {
            var error = false
            for ((i, v) in numbers.withIndex()) {
                // kotlin.error throws IllegalStateException with this message; for values 7, 8, 5,
                // … the third fails, naming position 3 and value 5.
                if (v !in 6..9) { kotlin.error("第${i + 1}位必须是6/7/8/9，实际为$v"); error = true; break }
            }
            if (!error) repo.interpret(numbers) else null
        } else {
            kotlin.error("必须输入6个数字")
            null
        }
        result.value = DivinationComponents.withGanZhi(hexagram!!.copy(question = question.value), ganZhi)
    } catch (e: Exception) {
        // An exception without a message falls back to the fixed failure text.
        android.widget.Toast.makeText(context, e.message ?: "起卦失败", android.widget.Toast.LENGTH_SHORT).show()
    }
}
