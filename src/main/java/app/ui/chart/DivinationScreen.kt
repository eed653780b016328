@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST")

package app.ui.chart

import android.content.Context
import android.graphics.Color as AndroidColor
import android.widget.TextView
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import app.cachedb.AiAnalysisClient
import app.cachedb.ApiClientHolder
import app.ui.navigation.NavigateAction
import app.ui.theme.AppColors
import com.privetro.data.AuthSession
import com.privetro.data.DivinationAnalyzeRequest
import com.privetro.data.GanZhiInfo
import com.privetro.v2.R
import divination.HexagramPillars
import divination.HexagramRepository
import divination.HexagramResult
import divination.HexagramTables
import divination.LineNajia
import divination.WuXingRelations
import divination.YinYang
import io.noties.markwon.Markwon
import kotlin.coroutines.cancellation.CancellationException
import kotlin.random.Random
import viewmodel.StateLoadLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import model.Topic

/**
 * The LiuYao (六爻) screen and the parts the Java pieces call as DivinationComponents: casting
 * by time, by coins or line by line, the chart of the cast, a line's detail and the AI reading.
 */
object DivinationComponents {
    val accentColor = Color(0xFF8E24AA)
    val colorGreenAccent = Color(0xFF2E7D32)

    // The element colours and the light tint as packed Color values (the Java cells read them as fields)
    @JvmField val woodColor = Color(0xFF388E3C).value.toLong()
    @JvmField val fireColor = Color(0xFFD32F2F).value.toLong()
    @JvmField val earthColor = Color(0xFF8D6E63).value.toLong()
    @JvmField val metalColor = Color(0xFFB8860B).value.toLong()
    @JvmField val waterColor = Color(0xFF1E88E5).value.toLong()
    @JvmField val colorCreamLight = Color(0xFFFFF3E0).value.toLong()
    private val cream = color(colorCreamLight)

    /** The four line values the line-by-line cast offers for each line. */
    @JvmField val lineStates: List<CustomLineOption> =
        listOf(CustomLineOption(7, "少阳"), CustomLineOption(8, "少阴"), CustomLineOption(9, "老阳"), CustomLineOption(6, "老阴"))

    /** The colour of an element (木火土金水); anything else is plain text colour. */
    @JvmStatic
    @JvmName("colorForWuxing")
    fun colorForWuxing(element: String): Color = when (element) {
        "木" -> color(woodColor)
        "火" -> color(fireColor)
        "土" -> color(earthColor)
        "金" -> color(metalColor)
        "水" -> color(waterColor)
        else -> AppColors.text
    }

    /** A colour from its packed value. */
    @JvmStatic
    fun color(packed: Long) = Color(packed.toULong())

    /**
     * The cast with the moment's calendar: the pillars, the day's void branches and the solar
     * terms, and its lines rated again against the day and month branches (interpret knows only
     * the day stem and void).
     */
    @JvmStatic
    fun withGanZhi(result: HexagramResult, info: GanZhiInfo?): HexagramResult {
        if (info == null) return result
        val najia = result.najia?.let {
            with(HexagramPillars) { it.annotate(info.dayGan, info.dayZhi, info.dayXunKong, info.monthZhi, result.movingLines) }
        }
        return result.copy(
            najia = najia, dayGanZhi = info.dayGanZhi, monthGanZhi = info.monthGanZhi, dayXunKong = info.dayXunKong,
            dayGan = info.dayGan, dayZhi = info.dayZhi, monthZhi = info.monthZhi, yearGanZhi = info.yearGanZhi,
            timeGanZhi = info.timeGanZhi, solarText = info.solar,
            currentTermName = info.currentTerm?.name.orEmpty(), currentTermMoment = info.currentTerm?.date.orEmpty(),
            nextTermName = info.nextTerm?.name.orEmpty(), nextTermMoment = info.nextTerm?.date.orEmpty(),
        )
    }

    private var repository: HexagramRepository? = null

    /** The hexagram data, read from its asset once and off the main thread (null until then). */
    @Composable
    private fun rememberRepository(): HexagramRepository? {
        val context = LocalContext.current.applicationContext
        return produceState(repository) {
            if (value == null) value = withContext(Dispatchers.IO) { HexagramRepository(context) }.also { repository = it }
        }.value
    }

    /** The divination screen: the question and topic, the three ways to cast, then the chart and its AI reading. */
    @JvmStatic
    @Composable
    fun SessionScreen(session: AuthSession?, onBack: () -> Any?, modifier: Modifier?) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val repo = rememberRepository()
        val question = remember { mutableStateOf("") }
        val topic = remember { mutableStateOf(Topic.UNSET) }
        val result = remember { mutableStateOf<HexagramResult?>(null) }
        val ganZhi = remember { mutableStateOf<GanZhiInfo?>(null) }
        val mode = remember { mutableStateOf(0) }
        val loadingLunar = remember { mutableStateOf(false) }
        val lunarProgress = remember { mutableStateOf(0) }
        val coinLines = remember { mutableStateListOf<Int>() }
        val manualLines = remember { mutableStateListOf<Int?>(null, null, null, null, null, null) }
        val detailLine = remember { mutableStateOf<Int?>(null) }
        val showTopics = remember { mutableStateOf(false) }
        val showMap = remember { mutableStateOf(false) }
        val analyzing = remember { mutableStateOf(false) }
        val analysisOpen = remember { mutableStateOf(false) }
        val analysisError = remember { mutableStateOf<String?>(null) }
        val analysisText = remember { mutableStateOf("") }
        val loader: suspend () -> GanZhiInfo? = { fetchGanZhiCoroutine() }
        LaunchedEffect(Unit) { loadDataJob(0, ganZhi as MutableState<Any?>) }
        // The chosen topic's relative travels with the cast (to the AI reading too)
        LaunchedEffect(result.value, topic.value) {
            result.value?.let { if (it.yongShen != topic.value.code) result.value = it.copy(yongShen = topic.value.code) }
        }
        val newCast = { m: Int ->
            mode.value = m
            result.value = null
            analysisOpen.value = false
            detailLine.value = null
            coinLines.clear()
        }
        Column((modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("‹ 返回", color = accentColor, fontSize = 14.sp, modifier = Modifier.clickable { onBack() })
                Spacer(Modifier.weight(1f))
                Text("六爻起卦", color = AppColors.primaryText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.weight(1f))
                Text("八卦方位图", color = accentColor, fontSize = 13.sp, modifier = Modifier.clickable { showMap.value = true })
            }
            OutlinedTextField(question.value, { question.value = it }, Modifier.fillMaxWidth(), label = { Text("所问之事") }, singleLine = true)
            Row(Modifier.fillMaxWidth().clickable { showTopics.value = true }, verticalAlignment = Alignment.CenterVertically) {
                Text("占问何事：", color = AppColors.secondaryText, fontSize = 14.sp)
                Text(if (topic.value == Topic.UNSET) "请选择" else topic.value.label, color = accentColor, fontSize = 14.sp)
                Spacer(Modifier.weight(1f))
                if (topic.value != Topic.UNSET) Text("用神：" + topic.value.code, color = colorGreenAccent, fontSize = 13.sp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // (GuardedJobAction kind 2: TimeCastJob, unless it is loading already)
                val castByTime = remember(repo) { repo?.let { GuardedJobAction(scope, loadingLunar, context, it, lunarProgress, question, result, ganZhi) as () -> Unit } }
                Button(onClick = {
                    newCast(0)
                    castByTime?.invoke()
                }, Modifier.weight(1f), enabled = repo != null) { Text("时间起卦") }
                Button(onClick = {
                    newCast(1)
                    if (coinLines.isEmpty() && ganZhi.value == null) scope.launch(block = StateLoadLambda(loader, ganZhi, null, 5) as suspend CoroutineScope.() -> Unit)
                }, Modifier.weight(1f), enabled = repo != null) { Text("摇卦") }
                Button(onClick = { newCast(2) }, Modifier.weight(1f), enabled = repo != null) { Text("逐爻起卦") }
            }
            if (loadingLunar.value) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            if (mode.value == 1 && repo != null) CoinPanel(coinLines, repo, loader, ganZhi, question, result)
            if (mode.value == 2 && result.value == null && repo != null) {
                ManualPanel(manualLines) {
                    HexagramSubmit(manualLines.none { it == null }, context, manualLines, scope, loader as Function1<Any?, Any?>,
                        repo, ganZhi, question, result).invoke()
                }
            }
            result.value?.let { cast ->
                drawHexagramBoard(cast)
                TimeGrid(cast)
                xunKongLine(cast)
                drawHexagramTable(cast, topic.value.code) { detailLine.value = it }
                showWuXingRow(cast)
                ShenShaPanel(cast)
                Button(onClick = {
                    if (session == null) {
                        android.widget.Toast.makeText(context, "请先登录", android.widget.Toast.LENGTH_SHORT).show()
                    } else if (!analyzing.value) {
                        scope.launch {
                            analyzeDivination(session, analyzing, analysisOpen, analysisError, analysisText,
                                result as MutableState<HexagramResult>, question)
                        }
                    }
                }, Modifier.fillMaxWidth()) { Text(if (analyzing.value) "解卦中…" else "AI 解卦") }
                if (analysisOpen.value) AnalysisPanel(context, analyzing.value, analysisError.value, analysisText, question, result)
            }
        }
        val line = detailLine.value
        val cast = result.value
        if (line != null && cast != null) lineDetailSheet(cast, line) { detailLine.value = null }
        if (showTopics.value) {
            ModalBottomSheet(onDismissRequest = { showTopics.value = false }) {
                TopicSheet(topic.value.code) { topic.value = it; showTopics.value = false }
            }
        }
        if (showMap.value) {
            Dialog(onDismissRequest = { showMap.value = false }) {
                BaguaMap("八卦方位图", { showMap.value = false },
                    "后天八卦方位：离南、坎北、震东、兑西，巽东南、乾西北、艮东北、坤西南。图上南在上、北在下。")
            }
        }
    }

    /** Coin casting (摇卦): three coins per toss, six tosses; each toss adds a line. */
    @Composable
    private fun CoinPanel(lines: androidx.compose.runtime.snapshots.SnapshotStateList<Int>, repo: HexagramRepository,
                          loader: suspend () -> GanZhiInfo?, ganZhi: MutableState<GanZhiInfo?>, question: MutableState<String>,
                          result: MutableState<HexagramResult?>) {
        val scope = rememberCoroutineScope()
        val animLine = remember { mutableStateOf<Int?>(null) }
        val isAnimating = remember { mutableStateOf(false) }
        val spins = List(3) { remember { Animatable(0f) } }
        val faces = List(3) { remember { mutableStateOf(true) } }
        val finals = List(3) { remember { mutableStateOf(true) } }
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                for (i in 0..2) {
                    Box(Modifier.graphicsLayer { rotationY = spins[i].value }) {
                        coinView(if (isAnimating.value || lines.isNotEmpty()) faces[i].value else null, 56.dp)
                    }
                }
            }
            Text(animLine.value?.let { "本次得 $it" } ?: "已得 ${lines.size} 爻", color = AppColors.secondaryText, fontSize = 13.sp)
            // The lines drawn so far, the last one on top
            for (value in lines.reversed()) yaoSymbol(yinYangOf(value))
            if (lines.size < 6) {
                Button(onClick = {
                    if (!isAnimating.value) {
                        isAnimating.value = true
                        scope.launch {
                            resultCheckJob({ _, heads, _ ->
                                cardDrawCoroutine(lines, scope, animLine, isAnimating, loader, repo, ganZhi, question, result, heads)
                            }, Random.nextInt(4, 10), spins[0], faces[0], finals[0], Random.nextInt(4, 10), spins[1], faces[1],
                                finals[1], Random.nextInt(4, 10), spins[2], faces[2], finals[2])
                        }
                    }
                }) { Text("掷第 ${lines.size + 1} 爻") }
            }
        }
    }

    /** Line-by-line casting (逐爻起卦): a value for each of the six lines, from the top down. */
    @Composable
    private fun ManualPanel(lines: androidx.compose.runtime.snapshots.SnapshotStateList<Int?>, onSubmit: () -> Unit) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            for (i in 5 downTo 0) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(HexagramTables.yaoName(i + 1), fontSize = 13.sp, color = AppColors.body, modifier = Modifier.width(40.dp))
                    for (option in lineStates) {
                        val chosen = lines[i] == option.value
                        Text(option.label, fontSize = 13.sp, color = if (chosen) Color.White else AppColors.body,
                            modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(if (chosen) accentColor else cream)
                                .clickable { lines[i] = option.value }.padding(horizontal = 10.dp, vertical = 6.dp))
                    }
                }
            }
            val full = lines.none { it == null }
            Button(onClick = onSubmit, Modifier.fillMaxWidth()) {
                (LabelTextContent(full, 1) as (RowScope, Composer, Int) -> Unit)(this, currentComposer, 0)
            }
        }
    }

    /** The AI reading as markdown, with copy and PDF export once it is there. */
    @Composable
    private fun AnalysisPanel(context: Context, analyzing: Boolean, error: String?, text: MutableState<String>,
                              question: MutableState<String>, result: MutableState<HexagramResult?>) {
        Column(Modifier.fillMaxWidth().border(1.dp, cream, RoundedCornerShape(8.dp)).padding(12.dp)) {
            Text("AI 解卦", color = accentColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            when {
                analyzing -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                error != null -> Text(error, color = AppColors.primary, fontSize = 14.sp)
                else -> {
                    AndroidView(::markdownView, Modifier.fillMaxWidth()) { view -> (view.tag as Markwon).setMarkdown(view, text.value) }
                    Row {
                        TextButton(onClick = { ClipboardCopyAction(context, text, 0).invoke() }) { Text("复制") }
                        TextButton(onClick = { DivinationPdfExport(context, question, result, text).invoke() }) { Text("导出 PDF") }
                    }
                }
            }
        }
    }

    /** The original hexagram with its lines, and the changed and mutual hexagrams. */
    @JvmStatic
    @Composable
    fun drawHexagramBoard(result: HexagramResult) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            if (result.question.isNotBlank()) Text("问：" + result.question, color = AppColors.body, fontSize = 14.sp)
            Row(verticalAlignment = Alignment.Top) {
                Column(Modifier.weight(1f)) {
                    Text("本卦", color = AppColors.secondaryText, fontSize = 12.sp)
                    Text(HexagramPillars.formatLabel(result.originalName) + " " + result.originalUnicode, color = AppColors.primaryText,
                        fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    result.najia?.let { Text(it.guaGong + "宫 · " + it.guaWuXing + " · " + it.shiGodName, color = AppColors.secondaryText, fontSize = 12.sp) }
                }
                result.changedName?.let {
                    Column(Modifier.weight(1f)) {
                        Text("变卦", color = AppColors.secondaryText, fontSize = 12.sp)
                        Text(HexagramPillars.formatLabel(it) + " " + result.changedUnicode.orEmpty(), color = AppColors.primaryText, fontSize = 17.sp)
                    }
                }
                result.huGua?.let {
                    Column(Modifier.weight(1f)) {
                        Text("互卦", color = AppColors.secondaryText, fontSize = 12.sp)
                        Text(HexagramPillars.formatLabel(it.name) + " " + it.unicode, color = AppColors.primaryText, fontSize = 17.sp)
                    }
                }
            }
            val lines = result.najia?.lines
            for (i in 5 downTo 0) {
                val line = lines?.getOrNull(i)
                if (line != null) yaoItem(result.lineTypes[i], line, false) else yaoSymbol(result.lineTypes[i])
            }
            if (result.guaCi.isNotBlank()) Text("卦辞：" + result.guaCi, color = AppColors.body, fontSize = 13.sp, lineHeight = 20.sp)
        }
    }

    /** The moment of the cast: the four pillars, the solar time and the solar terms. */
    @JvmStatic
    @Composable
    fun TimeGrid(result: HexagramResult) {
        if (result.dayGanZhi.isBlank()) return
        Column(Modifier.fillMaxWidth().background(cream, RoundedCornerShape(8.dp)).padding(10.dp)) {
            Row(Modifier.fillMaxWidth()) {
                for ((label, pillar) in listOf("年" to result.yearGanZhi, "月" to result.monthGanZhi, "日" to result.dayGanZhi, "时" to result.timeGanZhi)) {
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(label, color = AppColors.secondaryText, fontSize = 12.sp)
                        Text(pillar, color = AppColors.primaryText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
            if (result.solarText.isNotBlank()) Text("起卦时间：" + result.solarText, color = AppColors.body, fontSize = 12.sp)
            if (result.currentTermName.isNotBlank()) {
                Text("节气：" + result.currentTermName + " " + result.currentTermMoment + "　下一节：" + result.nextTermName + " " +
                    result.nextTermMoment, color = AppColors.body, fontSize = 12.sp)
            }
        }
    }

    /** The day's void branches (旬空), and the lines that fall into them. */
    @JvmStatic
    @Composable
    fun xunKongLine(result: HexagramResult) {
        if (result.dayXunKong.isBlank()) return
        val void = result.najia?.lines.orEmpty().withIndex().filter { it.value.isXunKong }
            .joinToString("、") { HexagramTables.yaoName(it.index + 1) + it.value.diZhi }
        Text("日空：" + result.dayXunKong + (if (void.isEmpty()) "" else "（$void 旬空）") + "　月建：" + result.monthZhi,
            color = AppColors.body, fontSize = 13.sp)
    }

    /** How many of the six lines' branches belong to each element. */
    @JvmStatic
    @Composable
    fun showWuXingRow(result: HexagramResult) {
        val lines = result.najia?.lines ?: return
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("五行", color = AppColors.secondaryText, fontSize = 12.sp)
            for (element in listOf("木", "火", "土", "金", "水")) {
                Text(element + lines.count { it.diZhiWuXing == element }, color = colorForWuxing(element), fontSize = 14.sp)
            }
        }
    }

    /** The spirit stars (神煞) that fall on the lines. */
    @JvmStatic
    @Composable
    fun ShenShaPanel(result: HexagramResult) {
        val stars = result.najia?.lines.orEmpty().withIndex().flatMap { (i, line) ->
            line.shenSha.map { it + "（" + HexagramTables.yaoName(i + 1) + line.diZhi + "）" }
        }
        if (stars.isNotEmpty()) Text("神煞：" + stars.joinToString("、"), color = AppColors.body, fontSize = 13.sp, lineHeight = 20.sp)
    }

    /**
     * The line table, top line first: six spirits, hidden spirit, the original hexagram's relative
     * (the [yongShen] relative highlighted), branch and 世/应, the line, and the changed line's relative
     * and branch. Tapping a row passes its line index (0 = bottom) to [onLineClick].
     */
    @JvmStatic
    @Composable
    fun drawHexagramTable(result: HexagramResult, yongShen: String, onLineClick: (Int) -> Unit) {
        val najia = result.najia ?: return
        Column(Modifier.fillMaxWidth().border(1.dp, cream)) {
            Row(Modifier.fillMaxWidth().background(cream)) {
                drawHeadCell("六神", 0.9f, false)
                drawHeadCell("伏神", 1f, false)
                drawHeadCell("本卦", 0.9f, yongShen.isNotBlank())
                drawHeadCell("纳甲", 0.9f, false)
                drawHeadCell("世应", 0.6f, false)
                drawHeadCell("爻", 1.4f, false)
                drawHeadCell("变卦", 0.9f, false)
                drawHeadCell("纳甲", 0.9f, false)
            }
            for (i in 5 downTo 0) {
                val line = najia.lines[i]
                val type = result.lineTypes[i]
                val changed = if (i + 1 in result.movingLines) result.changedNajia?.lines?.getOrNull(i) else null
                val moving = i + 1 in result.movingLines
                Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min).clickable { onLineClick(i) }, verticalAlignment = Alignment.CenterVertically) {
                    cell(0.9f, moving, LiuYaoTableContent(line, 2).composable())
                    cell(1f, moving) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            LiuYaoTableContent(line, 1).composable()()
                            LiuYaoTableContent(line, 0).composable()()
                        }
                    }
                    cell(0.9f, moving) { liuQinCell(yongShen, line) }
                    cell(0.9f, moving, LiuYaoTableContent(line, 3).composable())
                    cell(0.6f, moving) {
                        Text(if (line.isShi) "世" else if (line.isYing) "应" else "", color = accentColor, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                    cell(1.4f, moving) { yaoSymbol(type) }
                    cell(0.9f, moving, LiuYaoTableContent(changed, 5).composable())
                    cell(0.9f, moving, LiuYaoTableContent(changed, 4).composable())
                }
            }
        }
    }

    /** A Java cell body, (Composer, Int) -> Any?, as the composable it is. */
    private fun Any.composable(): @Composable () -> Unit = this as @Composable () -> Unit

    /** The original line's relative (六亲), highlighted when it is the chosen useful relative. */
    @Composable
    private fun liuQinCell(selectedLiuQin: String, line: LineNajia) {
        // A line is highlighted only when selectedLiuQin is not blank and the line's liuQin
        // matches it exactly.
        val isSelected = !selectedLiuQin.isBlank() && line.liuQin == selectedLiuQin
        Text(line.liuQin, fontSize = 13.sp, color = if (isSelected) DivinationComponents.colorGreenAccent else AppColors.defaultText, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
    }

    /** A header cell of the line table, [weight] wide, in the accent colour when [selected]. */
    @JvmStatic
    @Composable
    fun RowScope.drawHeadCell(text: String, weight: Float, selected: Boolean) {
        Text(text, Modifier.weight(weight).padding(vertical = 6.dp), color = if (selected) accentColor else AppColors.secondaryText,
            fontSize = 12.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal, textAlign = androidx.compose.ui.text.style.TextAlign.Center)
    }

    /** A body cell of the line table, [width] weight wide; a [selected] (moving) line's cells are tinted. */
    @JvmStatic
    @Composable
    fun RowScope.cell(width: Float, selected: Boolean = false, content: @Composable () -> Unit) {
        Box(Modifier.weight(width).fillMaxHeight().background(if (selected) cream else Color.Transparent).padding(vertical = 4.dp),
            contentAlignment = Alignment.Center) {
            content()
        }
    }

    /** One line drawn: a solid bar for yang, a broken one for yin; a moving line carries ○ (老阳) or × (老阴). */
    @JvmStatic
    @Composable
    fun yaoSymbol(type: YinYang) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(Modifier.width(40.dp).height(7.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                if (type.isYang()) {
                    Box(Modifier.fillMaxWidth().height(7.dp).background(AppColors.primaryText))
                } else {
                    Box(Modifier.width(17.dp).height(7.dp).background(AppColors.primaryText))
                    Box(Modifier.width(17.dp).height(7.dp).background(AppColors.primaryText))
                }
            }
            Canvas(Modifier.size(10.dp)) {
                when (type) {
                    YinYang.OLD_YANG -> drawOldYang(this)
                    YinYang.OLD_YIN -> drawOldYin(this)
                    else -> {}
                }
            }
        }
    }

    /** A coin: 字 (true) or 背 (false), blank (null) before it is tossed. */
    @JvmStatic
    @Composable
    @JvmName("coinView")
    fun coinView(face: Boolean?, size: Dp) {
        Box(Modifier.size(size).clip(CircleShape).background(Color(0xFFE8C36A)).border(2.dp, color(metalColor), CircleShape),
            contentAlignment = Alignment.Center) {
            if (face != null) Text(if (face) "字" else "背", color = Color(0xFF5D4037), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** A row of a line's detail: its [title] and [message], and the [actionLabel] explaining it (below it when [wrap]). */
    @JvmStatic
    @Composable
    fun detailRow(title: String, message: String, actionLabel: String = "", wrap: Boolean = false) {
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Row(verticalAlignment = Alignment.Top) {
                Text(title, color = AppColors.secondaryText, fontSize = 13.sp, modifier = Modifier.width(44.dp))
                Text(message, color = AppColors.primaryText, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                if (!wrap && actionLabel.isNotBlank()) Text("　" + actionLabel, color = AppColors.body, fontSize = 12.sp)
            }
            if (wrap && actionLabel.isNotBlank()) {
                Text(actionLabel, color = AppColors.body, fontSize = 12.sp, lineHeight = 18.sp, modifier = Modifier.padding(start = 44.dp))
            }
        }
    }

    /** The sheet with the detail of line [lineIndex] (0 = bottom) of the cast. */
    @JvmStatic
    @Composable
    fun lineDetailSheet(result: HexagramResult, lineIndex: Int, onDismiss: () -> Unit) {
        ModalBottomSheet(onDismissRequest = onDismiss) {
            LineDetailContent(lineIndex, result.lineTypes[lineIndex], result.najia?.lines?.getOrNull(lineIndex), result).invoke(this)
        }
    }

    private fun yinYangOf(value: Int) = when (value) {
        6 -> YinYang.OLD_YIN
        8 -> YinYang.YOUNG_YIN
        9 -> YinYang.OLD_YANG
        else -> YinYang.YOUNG_YANG
    }
}

/** The "divination" route's content: the session screen, whose back pops the route. */
class DivinationRouteContent(private val session: AuthSession?, private val navController: NavHostController) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            // Builds the navigate lambda once and reuses it; it is rebuilt only when the controller
            // instance changes, so the session screen sees a stable callback.
            val onNavigate = remember(navController) { NavigateAction(navController, 4) }
            DivinationComponents.SessionScreen(session, onNavigate as () -> Any?, null)
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
        return Unit
    }
}

/** Opens or closes the AI reading's panel. */
internal fun setAnalysisOpen(state: MutableState<Boolean>, open: Boolean) {
    state.value = open
}

/** 占问何事: one row per topic, the one whose code is [selectedCode] highlighted; a tap passes the topic to [onSelect]. */
@Composable
fun TopicSheet(selectedCode: String, onSelect: (Topic) -> Unit) {
                val accent = DivinationComponents.accentColor
                    // Fills the width, pads 16 dp horizontally and pads 24 dp at the bottom.
                    // Stacks children from the top and aligns them to the start edge.
                    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 24.dp)) {
                    Text("占问何事", color = AppColors.primaryText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // Inserts a fixed vertical gap between the title and the subtitle.
                    Spacer(Modifier.height(4.dp))
                    Text("不同事情看不同的六亲，选对用神才能断准", color = AppColors.secondaryText, fontSize = 12.sp)
                    Spacer(Modifier.height(12.dp))
                    // Every topic except UNSET is listed
                    val topics = ArrayList<Any?>()
                    // Topics are listed in enum declaration order, with UNSET left out, so the
                    // sheet never offers an unset choice.
                    val iterator = Topic.entries.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        if (element != Topic.UNSET) {
                            topics.add(element)
                        }
                    }
                    // Loops by index over the filtered copy, so each row follows the enum's order.
                    val size = topics.size
                    var index = 0
                    while (index < size) {
                        val element = topics[index]
                        index++
                        val topic = element as Topic
                        // A row counts as selected when its code equals the captured code. No
                        // match leaves every row plain.
                        val isSelected = topic.code == selectedCode
                        // Selected rows get a fixed highlight color behind 6 dp rounded corners,
                        // and the others a transparent background.
                        val background = Modifier.fillMaxWidth().background(if (isSelected) Color(4294174197L) else Color.Transparent, RoundedCornerShape(6.dp))
                        // The click lambda is keyed on both the callback and the topic's ordinal,
                        // so each row keeps its own remembered handler and rebuilds it only when
                        // either input changes.
                        val onClick = remember(onSelect, topic.ordinal) { { onSelect(topic) } }
                        // The padding is applied inside the clickable area,
                        // at 10 dp horizontal and 11 dp vertical.
                        // Lays the row out from the start and centers its children vertically.
                        Row(background.clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 11.dp), verticalAlignment = Alignment.CenterVertically) {
                        val label = topic.label
                        // Selected rows show the label in the accent color and bold, other rows in
                        // primary color and normal weight.
                        val labelColor = if (isSelected) accent else AppColors.primaryText
                        Text(label, color = labelColor, fontSize = 14.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
                        // The weighted spacer takes all remaining width, which pushes the topic
                        // code to the row's end edge.
                        Spacer(Modifier.weight(1f))
                        // The code text follows the same selection coloring, using the secondary
                        // color when the row is not selected.
                        Text(topic.code, color = if (isSelected) accent else AppColors.secondaryText, fontSize = 13.sp)
                        }
                    }
                    }
}

/** The 八卦方位图 dialog: [title], a × that calls [onClose], the diagram and [desc] below it. */
@Composable
fun BaguaMap(title: String, onClose: () -> Unit, desc: String) {
        // clip comes before background, so the white fill takes the rounded corners.
        Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White)) {
          Column(Modifier) {
            Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp)) {
              Text(text = title, modifier = Modifier.align(Alignment.Center),
                  color = Color(4279900698), fontSize = 17.sp, fontWeight = FontWeight.Bold)
              // clickable comes before padding, so the 4dp padding is part of the tap area.
              Text(text = "×", modifier = Modifier.align(Alignment.CenterEnd).clickable { onClose() }.padding(4.dp),
                  color = Color(4287137928), fontSize = 22.sp, lineHeight = 22.sp)
            }
            Box(Modifier.fillMaxWidth().height(0.5.dp).background(Color(4292927712)))
            // Scroll is applied before padding, so the padding scrolls with the content and is not
            // fixed in place.
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)) {
              Image(painter = painterResource(R.drawable.zhenfa_map), contentDescription =
                  "八卦方位图", modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
                  contentScale = ContentScale.Fit)
              Text(text = desc, color = Color(4279900698), fontSize = 14.sp,
                  lineHeight = 22.sp)
            }
          }
        }
}

/** The TextView the AI reading is shown in, as markdown. */
private fun markdownView(ctx: Context): TextView {
                return TextView(ctx).apply {
                    textSize = 14f; setTextColor(AndroidColor.parseColor("#1A1A1A"))
                    // The text shows at 1.4 times normal line height. tag keeps a Markwon instance
                    // made for this view's context.
                    setLineSpacing(0f, 1.4f); tag = Markwon.create(ctx)
                }
                }

/** The mark of a moving yang line (老阳): a circle. */
private fun drawOldYang(scope: DrawScope) {
            val sw = with(scope) { 1.6.dp.toPx() }
            scope.drawCircle(
                    color = DivinationComponents.accentColor,
                    radius = scope.size.minDimension / 2f - sw / 2f,
                    style = Stroke(sw),
                )
        }

/** The mark of a moving yin line (老阴): a cross. */
private fun drawOldYin(scope: DrawScope) {
            val sw = with(scope) { 1.6.dp.toPx() }
            // The ends of both diagonals stop half a stroke inside each corner, so the stroke is
            // not clipped.
            val inset = sw / 2f
            scope.drawLine(DivinationComponents.accentColor, Offset(inset, inset),
                    Offset(scope.size.width - inset, scope.size.height - inset), sw)
            scope.drawLine(DivinationComponents.accentColor, Offset(scope.size.width - inset, inset),
                    Offset(inset, scope.size.height - inset), sw)
        }

suspend fun analyzeDivination(
    authSession: AuthSession,
    isAnalyzing: MutableState<Boolean>,
    isAnalysisOpen: MutableState<Boolean>,
    analysisError: MutableState<String?>,
    analysisText: MutableState<String>,
    divinationHexagram: MutableState<HexagramResult>,
    divinationQuestion: MutableState<String>,
) {
    // Clear the previous run's error and text before the request so stale output is never shown.
    isAnalyzing.value = true
    setAnalysisOpen(isAnalysisOpen, true)
    analysisError.value = null
    analysisText.value = ""
    try {
        val hexagramJson = ApiClientHolder.json.encodeToString(
            HexagramResult.serializer().nullable,
            divinationHexagram.value
        )
        analysisText.value = AiAnalysisClient.analyzeDivination(
            authSession.token,
            DivinationAnalyzeRequest(divinationQuestion.value.ifBlank { "无" }, hexagramJson)
        )
    } catch (e: CancellationException) {
        // Rethrown so cancellation still stops the coroutine instead of being reported as an
        // analysis error.
        throw e
    } catch (e: Exception) {
        // Keep any text already received; only report the error when nothing arrived
        if (analysisText.value.isEmpty()) {
            analysisError.value = ApiClientHolder.extractErrorMessage(e)
        }
    } finally {
        isAnalyzing.value = false
    }
}
