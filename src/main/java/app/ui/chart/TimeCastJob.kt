/*
 * Casts a six-line hexagram from the current moment. It sends the device's local time to the
 * backend and takes the lunar month, lunar day and year stem-branch from the reply. It folds those
 * with the hour's branch into two trigram numbers and one moving line, then has HexagramRepository
 * interpret the lines. castByTime reports only through the MutableState holders it receives: it
 * raises isLoadingLunar first and clears it on both the failure and the success return, and it
 * fills hexResult and lunarInfo only on success. TimeCastJob captures the same holders so a
 * coroutine launcher can run castByTime as a suspend lambda.
 */
package app.ui.chart

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.cachedb.ApiClientHolder
import app.ui.chart.DivinationComponents.withGanZhi
import com.privetro.data.GanZhiInfo
import com.privetro.data.GanZhiRequest
import divination.HexagramRepository
import divination.HexagramResult
import divination.Trigrams
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

// ==========================================
// 起卦结果计算
// ==========================================

suspend fun castByTime(
    context: Context,
    hexagramRepository: HexagramRepository,
    isLoadingLunar: MutableState<Boolean>,
    lunarProgress: MutableState<Int>,
    question: MutableState<String>,
    hexResult: MutableState<HexagramResult?>,
    lunarInfo: MutableState<GanZhiInfo?>
) {
    isLoadingLunar.value = true
    lunarProgress.value = 0

    val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
    val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    // Any exception or error other than cancellation turns into a null info, so every request
    // failure ends in the toast branch below.
    val info: GanZhiInfo? = try {
        // 使用后端 API 获取干支信息和农历数据
        val response = ApiClientHolder.api.getGanZhi(GanZhiRequest(now))
        response.data
    } catch (e: CancellationException) {
        // Leaving the screen cancels the request: no toast, nothing more to do.
        throw e
    } catch (e: Exception) {
        null
    } catch (e: Throwable) {
        null
    }

    // 农历数据缺失或超出范围时无法时间起卦
    if (info == null || info.lunarMonth !in 1..12 || info.lunarDay !in 1..30) {
        isLoadingLunar.value = false
        Toast.makeText(context, "无法获取农历日期，时间起卦暂不可用，请改用「逐爻起卦」", Toast.LENGTH_LONG).show()
        return
    }

    // 使用接口返回的农历数据
    val lunarMonth = info.lunarMonth  // 农历月 1-12
    val lunarDay = info.lunarDay      // 农历日 1-30

    // 验证农历数据有效性
    require(lunarMonth in 1..12) { "农历月必须在 1-12 之间，实际为 $lunarMonth" }
    require(lunarDay in 1..30) { "农历日必须在 1-30 之间，实际为 $lunarDay" }

    // 地支序号 + 农历月 + 农历日 + 时辰序号
    // 年地支序号（取年干支末字，找不到时为 1）
    val yearZhi = info.yearGanZhi.trim().lastOrNull()?.toString()
    // A blank yearGanZhi falls back to 1 just like an unknown last character; a character that is
    // found gives its 1-based position in Trigrams.earthlyBranches.
    val yearZhiIndex = yearZhi?.let { Trigrams.earthlyBranches.indexOf(it) }?.takeIf { it >= 0 }?.plus(1) ?: 1

    // 时辰序号（子=1, 丑=2, ..., 亥=12）
    val hourIndex = ((currentHour % 24 + 24) % 24 + 1) / 2 % 12 + 1

    // 上卦数 = 地支序号 + 农历月 + 农历日（不是加时辰）
    val upperSum = yearZhiIndex + lunarMonth + lunarDay

    // 下卦数 = 地支序号 + 农历月 + 农历日 + 时辰序号
    val lowerSum = yearZhiIndex + lunarMonth + lunarDay + hourIndex

    val upperTrigramNum = (((upperSum % 8) + 8) % 8)
        .let { if (it == 0) 8 else it }
    val lowerTrigramNum = (((lowerSum % 8) + 8) % 8)
        .let { if (it == 0) 8 else it }
    val movingLineNum = (((lowerSum % 6) + 6) % 6)
        .let { if (it == 0) 6 else it }

    val upperLines = Trigrams.trigramLines.getValue(upperTrigramNum)
    val lowerLines = Trigrams.trigramLines.getValue(lowerTrigramNum)
    // The lower trigram comes first, so index 0 is the bottom line and movingLineNum counts upward
    // from it.
    val fullLines = lowerLines + upperLines

    // A true entry becomes 7 and a false one 8. The single moving position then turns 7 into 9 or
    // 8 into 6.
    val baseLines = fullLines.map { if (it) 7 else 8 }.toMutableList()
    val movingIndex = movingLineNum - 1
    baseLines[movingIndex] = if (baseLines[movingIndex] == 7) 9 else 6

    val result = hexagramRepository.interpret(baseLines, info.dayGan, info.dayXunKong)

    hexResult.value = withGanZhi(result.copy(question = question.value), info)
    lunarInfo.value = info
    // This is cleared only after both results are written, so the flag drops once the new cast is
    // already in place.
    isLoadingLunar.value = false
}

/** [castByTime] as the coroutine body GuardedJobAction (kind 2) launches. */
class TimeCastJob(
    private val context: Context,
    private val hexagramRepository: HexagramRepository,
    private val isLoadingLunar: MutableState<Boolean>,
    private val lunarProgress: MutableState<Int>,
    private val question: MutableState<String>,
    private val hexResult: MutableState<HexagramResult?>,
    private val lunarInfo: MutableState<GanZhiInfo?>,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        castByTime(context, hexagramRepository, isLoadingLunar, lunarProgress, question, hexResult, lunarInfo)
}
