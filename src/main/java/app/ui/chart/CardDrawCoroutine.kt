package app.ui.chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import divination.HexagramRepository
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
    onComplete: (Any?) -> Any?,
    callback: HexagramRepository,
    repository: MutableState<HexagramRepository?>,
    drawnLines: MutableState<List<Int>>,
    taskKey: MutableState<String?>,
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
            ChartLoadJob(onComplete, callback, drawn, repository, drawnLines, taskKey)
        }
    }
}
