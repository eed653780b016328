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
    scope2: CoroutineScope,
    animLine: MutableState<Int?>,
    isAnimating: MutableState<Boolean>,
    loader: suspend () -> GanZhiInfo?,
    callback: HexagramRepository,
    ganZhiState: MutableState<GanZhiInfo?>,
    question: MutableState<String>,
    resultState: MutableState<HexagramResult?>,
    drawingLinesRaw: Int,
) {
    require(drawingLinesRaw in 0..3) { "有字面枚数必须在 0..3 之间，实际为 $drawingLinesRaw" }
    // Example: 0 text-side coins gives lv 3 and a value of 9, 1 gives 8, 2 gives 7, and 3 gives 6.
    val lv = 3 - drawingLinesRaw
    val isYang = when (lv) { 0 -> 6; 1 -> 7; 2 -> 8; else -> 9 }

    animLine.value = isYang
    // The value is shown for 500 ms before it is added to the lines.
    delay(500)

    // 把最终阴阳结果加到历史里
    lines.add(isYang)
    animLine.value = null
    isAnimating.value = false

    // 6 爻全部定卦后启动后续任务
    if (lines.size == 6) {
        // The lines are copied so the job gets a fixed list. The job starts only when the size is
        // exactly six.
        val drawn = lines.toList()
        scope2.launch {
            chartLoadJob(ganZhiState, question, resultState, loader, callback, drawn)
        }
    }
}

/**
 * ChartLoadJob case 1: the hexagram of the six drawn lines, with the day's GanZhi from
 * [loadingFlag] or, when none is stored yet, from [block].
 */
private suspend fun chartLoadJob(
    loadingFlag: MutableState<GanZhiInfo?>,
    busyState: MutableState<String>,
    resultState: MutableState<HexagramResult?>,
    block: suspend () -> GanZhiInfo?,
    input: HexagramRepository,
    extra: List<Int>,
) {
                // A stored GanZhiInfo means block is not called; a null info passes empty strings
                // to interpret.
                val info = loadingFlag.value ?: block()
                val lines = extra
                val ganzhi = input.interpret(lines, info?.dayGan ?: "", info?.dayXunKong ?: "")
                resultState.value = withGanZhi(ganzhi.copy(question = busyState.value), info)
}
