package app.ui.chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.chart.DivinationComponents.withGanZhi
import com.privetro.data.GanZhiInfo
import divination.HexagramRepository
import divination.HexagramResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Turns the number of text-side coins (0..3) into a line value (6..9), records it,
 * and starts the follow-up job once six lines are drawn.
 */
internal suspend fun cardDrawCoroutine(
    lines: SnapshotStateList<Int>,
    scope: CoroutineScope,
    animLine: MutableState<Int?>,
    isAnimating: MutableState<Boolean>,
    loader: suspend () -> GanZhiInfo?,
    repository: HexagramRepository,
    ganZhiState: MutableState<GanZhiInfo?>,
    question: MutableState<String>,
    resultState: MutableState<HexagramResult?>,
    textSideCount: Int,
) {
    require(textSideCount in 0..3) { "有字面枚数必须在 0..3 之间，实际为 $textSideCount" }
    // Example: 0 text-side coins gives backSideCount 3 and a value of 9, 1 gives 8, 2 gives 7, and 3 gives 6.
    val backSideCount = 3 - textSideCount
    val lineValue = when (backSideCount) { 0 -> 6; 1 -> 7; 2 -> 8; else -> 9 }

    animLine.value = lineValue
    // The value is shown for 500 ms before it is added to the lines.
    delay(500)

    // 把最终阴阳结果加到历史里
    lines.add(lineValue)
    animLine.value = null
    isAnimating.value = false

    // 6 爻全部定卦后启动后续任务
    if (lines.size == 6) {
        // The lines are copied so the job gets a fixed list. The job starts only when the size is
        // exactly six.
        val drawn = lines.toList()
        scope.launch {
            chartLoadJob(ganZhiState, question, resultState, loader, repository, drawn)
        }
    }
}

/**
 * The hexagram of the six drawn lines, with the day's GanZhi from
 * [ganZhiState] or, when none is stored yet, from [loader].
 */
private suspend fun chartLoadJob(
    ganZhiState: MutableState<GanZhiInfo?>,
    question: MutableState<String>,
    resultState: MutableState<HexagramResult?>,
    loader: suspend () -> GanZhiInfo?,
    repository: HexagramRepository,
    lines: List<Int>,
) {
                // A stored GanZhiInfo means loader is not called; a null info passes empty strings
                // to interpret.
                val info = ganZhiState.value ?: loader()
                val hexagram = repository.interpret(lines, info?.dayGan ?: "", info?.dayXunKong ?: "")
                resultState.value = withGanZhi(hexagram.copy(question = question.value), info)
}
