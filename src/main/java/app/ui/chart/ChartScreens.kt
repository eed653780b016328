/*
 * Renders the BaZi chart route: with no ChartResult it shows the input form, and with one it shows
 * the chart page. The form's fields read ChartController's state and write back through its
 * setters, and 开始排盘 calls calculate. Each change of the controller's lastResult starts a save
 * coroutine on the controller's viewModelScope, which receives onResult. On the chart page, tapped
 * table cells put a detail entry into one state that a Dialog shows, and the luck grid loads month
 * and day lists into per-result caches. A draggable button opens the notebook, whose notes are
 * fetched by birth time each time it opens. Users not known to be VIP get a locked row that opens
 * the activation dialog, and a change of its activations counter re-runs the user lookup.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.chart

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.ui.chart.FourSlotAction as VipGate
import chartform.NameRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import app.cachedb.ApiClientHolder
import app.report.AnalysisUtils
import app.ui.theme.AppColors
import chartform.ChartController
import com.privetro.data.AuthSession
import com.privetro.data.BaziTreeItem
import com.privetro.data.ChartLuckItem
import com.privetro.data.ChartResult
import com.privetro.data.NoteItem
import com.privetro.data.StemBranchInfo
import com.privetro.data.UserInfo
import com.privetro.hiltViewModel
import divination.WuXingRelations
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt
import remote.NoteApi

/*
 * The BaZi screens of the "chart" route: the form (ChartFormScreen) and the chart (BaziResultScreen),
 * with their rows and cells. The compiled row bodies (ChartFormRowContent, DatePickerRow,
 * RowButtonContent), setters (SelectionCallback), label formatters (DateLabelFormatter), loaders
 * (BaziMonthLoader, BaziDayLoader) and gesture pieces (DragGestureHandler, ClampedOffsetState) are
 * used from their own files.
 */

private val Ink = Color(0xFF1A1A1A)
/**
 * Grey for labels and secondary text such as row titles, timeline labels and note times.
 */
private val Muted = Color(0xFF888888)
/**
 * Thin grey used for field and cell borders and for the divider line.
 */
private val Rule = Color(0xFFE0E0E0)
private val Page = Color(0xFFFAF7F2)
/**
 * Light fill behind the chosen timeline cell and behind every 神煞 tag.
 */
private val Selected = Color(0xFFFBE9E7)

/** The recordType of a saved chart. */
private const val RECORD_TYPE = "八字"

/** The route: the form until a chart is there, then the chart. */
@Composable
fun renderChartRoute(
    result: ChartResult?,
    recordId: Long?,
    session: AuthSession?,
    onResult: (ChartResult) -> Unit,
    onBack: () -> Unit,
    onRecordDeleted: () -> Unit,
    onLogin: () -> Unit,
    onDivination: () -> Unit,
    onToolbox: () -> Unit,
    onBuy: () -> Unit,
    modifier: Modifier?,
) {
    // Used here only so that leaving the chart can call onSaveFinished before onBack.
    val controller: ChartController = hiltViewModel()
    // A null modifier falls back to the plain Modifier in both branches.
    if (result == null) {
        chartFormScreen(session, onResult, onLogin, onDivination, onToolbox, onBuy, modifier ?: Modifier)
    } else {
        // A chart not saved stays the form's last result: leaving it must not hand it on again.
        BaziResultScreen(result, session, { controller.onSaveFinished(); onBack() }, onLogin, modifier ?: Modifier, recordId, onRecordDeleted)
    }
}

/** The form: birth moment, gender, whether to save; "开始排盘" computes the chart and hands it to onResult. */
@Composable
fun chartFormScreen(
    session: AuthSession? = null,
    onResult: (ChartResult) -> Unit,
    onLogin: () -> Unit = {},
    onDivination: () -> Unit = {},
    onToolbox: () -> Unit = {},
    onBuy: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The form reads the controller's state flow and writes back only through the controller's
    // setters and actions.
    val controller: ChartController = hiltViewModel()
    val formState = controller.state.collectAsState()
    val form = formState.value
    val context = LocalContext.current
    // rememberSaveable keeps the save choice across configuration changes, while isSaving below is
    // lost on recreation.
    val saveChoice = rememberSaveable { mutableStateOf("保存") }
    val isSaving = remember { mutableStateOf(false) }
    // Keyed on lastResult, so the block runs again for each new result, and a null result (nothing
    // computed yet) starts nothing.
    LaunchedEffect(form.lastResult) {
        // The save outlives the form, which leaves as soon as the chart is handed on.
        if (form.lastResult != null) controller.viewModelScope.launch {
            saveChartRecordSuspend(onResult, session, context, RECORD_TYPE, controller, formState, saveChoice, isSaving)
        }
    }
    // The title string drives the calendar row, the date picker and the day formatter, so a
    // solar/lunar switch rebuilds all three.
    val calendarTitle = if (form.isLunar) "农历排盘" else "公历排盘"
    Column(
        modifier.fillMaxSize().background(Page).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        PageTitle()
        FormRow { javaRow(NameRow(3, controller, formState)) }
        FormRow { javaRow(ChartFormRowContent(calendarTitle, controller, 1)) }
        FormRow { javaRow(DatePickerRow(calendarTitle, controller, form.isLunar, formState, 0, context)) }
        FormRow {
            // Lunar days run 1..30 with no suffix and solar days 1..31 with "日"; the list does not
            // depend on the chosen month.
            CompactSelect(form.day, (1..if (form.isLunar) 30 else 31).toList(), if (form.isLunar) "" else "日", true,
                remember(calendarTitle) { DateLabelFormatter(calendarTitle, 0) as (Int) -> String },
                remember(controller) { SelectionCallback(controller, 4) as (Int) -> Unit })
            // Hours and minutes are zero-padded to two digits, e.g. 7 shows as "07" followed by
            // the suffix.
            CompactSelect(form.hour, (0..23).toList(), "时", true, { "%02d".format(it) },
                remember(controller) { SelectionCallback(controller, 5) as (Int) -> Unit })
            CompactSelect(form.minute, (0..59).toList(), "分", true, { "%02d".format(it) },
                remember(controller) { SelectionCallback(controller, 6) as (Int) -> Unit })
        }
        FormRow {
            Text("出生地:", fontSize = 15.sp, color = Color.Black)
            InputField(Modifier.width(180.dp).height(32.dp), form.location, controller::setLocation)
        }
        // Gender 0 labels the row "女", and any other value labels it "男".
        FormRow { javaRow(ChartFormRowContent(if (form.gender == 0) "女" else "男", controller, 0)) }
        FormRow {
            Text("记录:", fontSize = 15.sp, color = Color.Black)
            javaRow(RowButtonContent(saveChoice, 0))
        }
        // Disabled while the controller reports loading, so a second calculate cannot start until
        // the first ends.
        Button(
            onClick = { controller.calculate() },
            enabled = !form.isLoading,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
            shape = RoundedCornerShape(8.dp),
        ) {
            if (form.isLoading) CircularProgressIndicator(Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
            else Text("开始排盘", fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        // A non-null error from the controller is shown under the button in the primary colour.
        form.error?.let { Text(it, color = AppColors.primary, fontSize = 13.sp) }
        PromoDivider()
        toolboxEntryCard(onToolbox)
    }
}

/**
 * Every form line is vertically centred with 6dp between its items.
 */
@Composable
private fun FormRow(content: @Composable RowScope.() -> Unit) =
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp), content = content)

/** Runs a compiled row body (a Function3 of RowScope, Composer and flags) in this row. */
@Composable
private fun RowScope.javaRow(body: Any) = (body as (RowScope, Composer, Int) -> Unit)(this, currentComposer, 0)

@Composable
fun PageTitle() = Text("八字排盘", fontSize = 22.sp, fontWeight = FontWeight.Bold, color = Ink)

@Composable
fun PromoDivider() = Box(Modifier.fillMaxWidth().height(0.5.dp).background(Rule))

/** A radio with its label; selected when selected equals the label, which onSelect receives. */
@Composable
fun CompactRadio(label: String, selected: String, onSelect: (String) -> Unit) {
    // Both the whole row and the radio itself call onSelect with the label, so tapping the text
    // also selects it.
    Row(Modifier.clickable { onSelect(label) }, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected == label, { onSelect(label) }, Modifier.size(32.dp))
        Text(label, fontSize = 14.sp, color = Ink)
    }
}

/**
 * A value shown as label(value) + suffix that opens a menu of the options; long lists (the years)
 * in the lazy CompactSelectList, the others in CompactSelectColumn.
 */
@Composable
fun CompactSelect(value: Int, options: List<Int>, suffix: String, enabled: Boolean = true, label: (Int) -> String, onSelect: (Int) -> Unit) {
    // Menu open state is local to each select, so opening one does not affect the others.
    val expanded = remember { mutableStateOf(false) }
    Box {
        Text(
            label(value) + suffix + " ▾",
            Modifier.border(1.dp, Rule, RoundedCornerShape(4.dp)).clickable(enabled) { expanded.value = true }
                .padding(horizontal = 8.dp, vertical = 6.dp),
            fontSize = 14.sp, color = Ink,
        )
        DropdownMenu(expanded.value, { expanded.value = false }) {
            // More than 60 options use the lazy list, e.g. minutes 0..59 (60 items) still use the
            // plain scrolling column.
            if (options.size > 60) {
                // The list starts scrolled to the current value's index; a value not in options
                // gives indexOf -1, which is coerced to 0 (the top).
                val listState = rememberLazyListState((options.indexOf(value)).coerceAtLeast(0))
                CompactSelectList(listState, options, onSelect, suffix, label, 40.dp, expanded)
            } else {
                val scroll = rememberScrollState()
                with(CompactSelectColumn(scroll, options, 40.dp, onSelect, label, suffix, expanded)) { Content() }
            }
        }
    }
}

/** The 闰月 switch of a lunar date. */
@Composable
fun leapMonthToggle(checked: Boolean, onToggle: () -> Unit) {
    Row(Modifier.clickable(onClick = onToggle), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, { onToggle() }, Modifier.size(32.dp))
        Text("闰月", fontSize = 14.sp, color = Ink)
    }
}

/** The leap-month switch's action: a toast when the year has no leap month of this number. */
fun toggleLeapMonth(controller: ChartController, context: Context) {
    // toggleLeapMonth returns false when the switch is refused; year and month are read from state
    // after that call for the message, e.g. year Y and month 3 give "Y年没有闰3月".
    if (!controller.toggleLeapMonth()) {
        val form = controller.state.value
        Toast.makeText(context, "${form.year}年没有闰${form.month}月", Toast.LENGTH_SHORT).show()
    }
}

/** A one-line text field with a thin frame. */
@Composable
fun InputField(modifier: Modifier, value: String, onValueChange: (String) -> Unit) {
    // Border, then white background, then padding, so the frame encloses the background and the
    // text is inset 8dp by 6dp.
    BasicTextField(
        value, onValueChange,
        modifier.border(1.dp, Rule, RoundedCornerShape(4.dp)).background(Color.White).padding(horizontal = 8.dp, vertical = 6.dp),
        textStyle = TextStyle(fontSize = 14.sp, color = Ink), singleLine = true,
    )
}

fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

/** The luck pillar running at age: the last one begun by then. */
fun findLuckItemByAge(items: List<ChartLuckItem>, age: Int): ChartLuckItem? = items.lastOrNull { it.age <= age }

@Composable
fun toolboxEntryCard(onClick: () -> Unit) {
    // Clipping comes before background and clickable so both the white fill and the tap ripple
    // keep the rounded corners.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color.White).clickable(onClick = onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title takes the remaining width, pushing the arrow to the right edge.
        Text("玄学工具箱", Modifier.weight(1f), fontSize = 15.sp, color = Ink, fontWeight = FontWeight.Bold)
        Text("›", fontSize = 18.sp, color = Muted)
    }
}

// ---------------------------------------------------------------------------------------------
// The chart

/** The element (木火土金水) of a stem or branch. */
private fun elementOf(c: String): String =
    "甲乙丙丁戊己庚辛壬癸".indexOf(c).let { if (it >= 0) "木木火火土土金金水水"[it].toString() else WuXingRelations.elementOf(c) }

/**
 * Colours by the element from elementOf, and anything that is none of the five gets Ink.
 */
private fun elementColor(c: String): Color = when (elementOf(c)) {
    "木" -> Color(0xFF2E7D32)
    "火" -> Color(0xFFD32F2F)
    "土" -> Color(0xFF8D6E63)
    "金" -> Color(0xFFF9A825)
    "水" -> Color(0xFF1565C0)
    else -> Ink
}

/**
 * Fixed order year, month, day, hour; PillarTable's header columns 年柱 月柱 日柱 时柱 depend on it.
 */
private fun ChartResult.pillars(): List<StemBranchInfo> = bazi.pillars.let { listOf(it.year, it.month, it.day, it.hour) }

/** The detail tables of the chart's cards (asset chart_details.json). */
@Serializable
internal class ChartDetails(
    val shensha: List<ShenshaInfo> = emptyList(),
    val nayin: List<NayinEntry> = emptyList(),
    val changsheng: List<ChangshengEntry> = emptyList(),
    val shishen: List<ShishenDetailEntry> = emptyList(),
    val rigan: List<RiganEntry> = emptyList(),
) {
    /**
     * Every list defaults to empty, so a table missing from the asset decodes as empty and its
     * lookups find nothing.
     */
    companion object {
        /**
         * Opens and decodes the whole asset on every call; the asset stream is closed by use even
         * if decoding throws.
         */
        fun load(context: Context): ChartDetails = context.assets.open("chart_details.json").use {
            ApiClientHolder.json.decodeFromString(serializer(), it.readBytes().decodeToString())
        }
    }
}

@Composable
private fun BaziResultScreen(result: ChartResult, session: AuthSession?, onBack: () -> Unit, onLogin: () -> Unit, modifier: Modifier, recordId: Long? = null, onRecordDeleted: () -> Unit = {}) {
    // Page state: showNotes drives the notebook, detail holds the tapped table entry, and showVip
    // drives the activation dialog.
    val showNotes = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // remembered with no key, so the asset is read once while this screen stays in composition.
    val details = remember { ChartDetails.load(context) }
    val detail = remember { mutableStateOf<Any?>(null) }
    val showVip = remember { mutableStateOf(false) }
    val activations = remember { mutableStateOf(0) }
    // Reset to null when the session changes, so a new session never shows the previous user's VIP
    // state.
    val user = remember(session) { mutableStateOf<UserInfo?>(null) }
    // Re-runs on a new session or a changed activations count; a failed lookup leaves null, which
    // keeps the VIP row locked.
    LaunchedEffect(session, activations.value) { if (session != null) user.value = fetchUserInfo(session).getOrNull() }
    BoxWithConstraints(modifier.fillMaxSize().background(Page)) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 24.dp)) {
            Row(Modifier.fillMaxWidth().background(Color.White).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("‹ 返回", Modifier.clickable(onClick = onBack), fontSize = 15.sp, color = AppColors.primary)
                Text("八字命盘", Modifier.weight(1f), textAlign = TextAlign.Center, fontSize = 17.sp, fontWeight = FontWeight.Bold, color = Ink)
                // Without a record id, a 48dp spacer holds the right-hand slot where the delete
                // button would sit.
                if (recordId != null) RecordDeleteButton(recordId, session, onRecordDeleted, onLogin) else Spacer(Modifier.width(48.dp))
            }
            RawResultHeader(result)
            PillarTable(result, details) { detail.value = it }
            coarseChartPanel(result)
            dayunDetailPanel(result)
            LinkedDetailGrid(result)
            // Locked until the user is known to be VIP (logged out, not loaded yet, or not VIP)
            if (user.value?.isVip != true) vipLockedRows(remember(session, onLogin) { VipGate(session, context, onLogin, showVip) as () -> Unit }, currentComposer, 0)
        }
        val density = LocalDensity.current
        // Keyed on result, so a different chart gets a fresh state holding its own birth time.
        val key = remember(result) { mutableStateOf<Any?>(result.birthTime) }
        val open = { _: Any? -> showNotes.value = true }
        // BoxWithConstraints' limits are converted to pixels so the button's drag bounds match
        // this box.
        floatingNotebookButton(with(density) { maxWidth.toPx() }, with(density) { maxHeight.toPx() }, { renderFourPillarNotebook(open, key) }) {
            showNotes.value = true
        }
    }
    // The note list and busy flag live here rather than in the dialog, so they outlive closing the
    // notebook.
    val resultState = remember { mutableStateOf<List<NoteItem>>(emptyList()) }
    val busyState = remember { mutableStateOf(false) }
    // Runs on each open and close, and fetches only on open, so every opening reloads the notes by
    // this chart's birth time.
    LaunchedEffect(showNotes.value) {
        // The notes of this chart, once the notebook opens
        if (showNotes.value) {
            // Copied to a local so the non-null check smart-casts for the token read inside the
            // fetch.
            val current = session
            if (current != null) {
                busyState.value = true
                // busyState is cleared whether the fetch succeeds or fails, and a failure
                // leaves resultState unchanged.
                runCatching {
                    NoteApi.fetchNotes(current.token, result.birthTime)
                }.onSuccess {
                    resultState.value = it
                }
                busyState.value = false
            }
        }
    }
    if (showNotes.value) NotebookDialog(result, session, resultState, busyState, onLogin) { showNotes.value = false }
    if (showVip.value) ActivateVipDialog(session, onLogin, showVip, activations)
    // A non-null entry opens one Dialog; closing it sets detail back to null, and the entry's type
    // picks the card.
    detail.value?.let { entry ->
        val close = { detail.value = null }
        Dialog(close) {
            when (entry) {
                is ShenshaInfo -> renderShenshaDetail(entry, close)
                is ShishenDetailEntry -> renderShishenDetail(entry, close)
                is NayinEntry -> renderNayinDetail(entry, close)
                is ChangshengEntry -> renderChangshengDetail(entry, close)
                is RiganEntry -> riganPanel(entry, details, close)
            }
        }
    }
}

/** The key of vipLockedRows' restart group. */
private const val VIP_LOCKED_ROWS_KEY = 0x56495031

/**
 * The locked row a user who is not VIP sees on the chart: 激活 VIP, onClick on a tap. In the
 * compiled form, as ComposeDelegateWrapper (kind 1) restarts it.
 */
fun vipLockedRows(onClick: () -> Unit, composer: Composer, changed: Int) {
    // The start and end of the restart group must stay paired on every path through this function.
    val group = composer.startRestartGroup(VIP_LOCKED_ROWS_KEY)
    // The row's tap goes to onClick, which the caller builds to open the activation dialog.
    val body: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clip(RoundedCornerShape(8.dp)).background(Color.White)
                .clickable(onClick = onClick).padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("VIP 专享", Modifier.weight(1f), fontSize = 15.sp, color = Ink, fontWeight = FontWeight.Bold)
            Text("激活 VIP ›", fontSize = 14.sp, color = AppColors.primary)
        }
    }
    (body as (Composer, Int) -> Unit)(group, 0)
    // A null scope from endRestartGroup means nothing inside was read that could restart it, so no
    // restart lambda is registered.
    group.endRestartGroup()?.updateScope(ComposeDelegateWrapper(changed, 1, onClick) as (Composer, Int) -> Unit)
}

/**
 * 激活 VIP: the 激活码 field, and 激活 (GuardedJobAction kind 1) sends it through UiActionJob.activate; on
 * success the dialog closes and activations moves on.
 */
@Composable
private fun ActivateVipDialog(session: AuthSession?, onLogin: () -> Unit, visible: MutableState<Boolean>, activations: MutableState<Int>) {
    val context = LocalContext.current
    // Coroutines from this scope run on the main dispatcher and are cancelled when the dialog
    // leaves composition.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val code = remember { mutableStateOf("") }
    val activating = remember { mutableStateOf(false) }
    // While activating, the dialog ignores outside dismissal and both buttons are disabled, so it
    // cannot close mid-request.
    AlertDialog(
        onDismissRequest = { if (!activating.value) visible.value = false },
        confirmButton = {
            val onActivate = remember(session) { GuardedJobAction(session, context, onLogin, scope, visible, code, activating, activations) as () -> Unit }
            TextButton(onActivate, enabled = !activating.value) { javaRow(LabelTextContent(activating.value, 0)) }
        },
        dismissButton = { TextButton({ visible.value = false }, enabled = !activating.value) { Text("取消", color = Muted) } },
        title = { ChartComposables.lambda7(currentComposer, 0) },
        text = { LoginInput(code.value, { code.value = it }, false, "激活码") },
    )
}

/** Who and when: name, 乾造/坤造, the solar and lunar birth moments, the zodiac. */
@Composable
fun RawResultHeader(result: ChartResult) {
    // The summary fields feed every line of this header.
    val summary = result.summary
    Column(Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Blank parts are dropped, and so is a bare "属" from a blank zodiac, e.g. a blank name,
        // "乾造" and "龙" give "乾造  属龙".
        Text(listOf(result.name, summary.gender, "属" + summary.zodiac).filter { it.isNotBlank() && it != "属" }.joinToString("  "),
            fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Ink)
        CoarseNoteRow("公历", summary.gregorianDatetime)
        CoarseNoteRow("农历", summary.lunarDatetime)
        if (result.name.isNotBlank()) {
            // Reset when the name changes; a failed fetch leaves null, so the 姓名五行 line stays
            // hidden.
            var display by remember(result.name) { mutableStateOf<String?>(null) }
            LaunchedEffect(result.name) { display = runCatching { AnalysisUtils.fetchNameWuxing(result.name) }.getOrNull() }
            display?.let { CoarseNoteRow("姓名五行", it) }
        }
    }
}

/** A "title：text" line. */
@Composable
fun CoarseNoteRow(title: String, subtitle: String, color: Color = Ink) {
    Row {
        Text("$title：", fontSize = 13.sp, color = Muted)
        Text(subtitle, fontSize = 13.sp, color = color)
    }
}

/** 胎元, 命宫, the elements of the eight characters, the solar terms around the birth. */
@Composable
fun coarseChartPanel(result: ChartResult) {
    val summary = result.summary
    Section("命盘概要") {
        CoarseNoteRow("胎元", summary.taiyuan)
        CoarseNoteRow("命宫", summary.minggong)
        CoarseNoteRow("五行", summary.wuxing)
        CoarseNoteRow("出生节令", summary.solarTerms)
        // The previous and next solar terms are joined with two spaces.
        CoarseNoteRow("前后节气", "${result.solarTerms.jie}  ${result.solarTerms.qi}")
    }
}

/** When and how the luck pillars start, and the childhood luck (小运). */
@Composable
fun dayunDetailPanel(result: ChartResult) {
    Section("起运") {
        CoarseNoteRow("起运", result.summary.startYun)
        CoarseNoteRow("交运", result.summary.handoverYun)
        CoarseNoteRow("换运", result.summary.changeYun)
        CoarseNoteRow("排法", result.startYun.rule)
        // age and ganzhi are parallel lists indexed by ganzhi, e.g. ages [1, 2] and ["丙寅", "丁卯"]
        // give "1岁丙寅  2岁丁卯".
        val xiaoyun = result.xiaoyun
        if (xiaoyun.ganzhi.isNotEmpty()) {
            CoarseNoteRow("小运", xiaoyun.ganzhi.indices.joinToString("  ") { "${xiaoyun.age[it]}岁${xiaoyun.ganzhi[it]}" })
        }
    }
}

@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    // Top padding comes before the background, so the 10dp gap between sections shows the page
    // colour, not white.
    Column(Modifier.fillMaxWidth().padding(top = 10.dp).background(Color.White).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Ink)
        content()
    }
}

/**
 * The four pillars with their rows: 十神, 天干, 地支, 藏干, 纳音, 长生, 神煞, 日干论命; a ten god, 纳音,
 * 长生 stage, 神煞 or the 日干 row with a detail card opens it (onDetail).
 */
@Composable
private fun PillarTable(result: ChartResult, details: ChartDetails, onDetail: (Any) -> Unit) {
    val pillars = result.pillars()
    // A null lookup result is swallowed, so a name with no detail entry opens nothing.
    val open = { entry: Any? -> entry?.let(onDetail); Unit }
    // Ten gods are looked up by exact name, both from the 十神 row and from the hidden stems' gods.
    val god = { name: String -> open(details.shishen.firstOrNull { it.name == name }) }
    Column(Modifier.fillMaxWidth().padding(top = 10.dp).background(Color.White).padding(vertical = 6.dp)) {
        tableRow("", listOf("年柱", "月柱", "日柱", "时柱").map { { Text(it, fontSize = 13.sp, color = Muted) } })
        tableRow("十神", pillars.map { { Text(it.tenGod, Modifier.clickable { god(it.tenGod) }, fontSize = 13.sp, color = Ink) } })
        // A pillar value splits into its first character (stem) and the rest (branch), e.g. "甲子"
        // gives "甲" and "子".
        ganZhiTableRow("天干", pillars.map { it.value.take(1) })
        ganZhiTableRow("地支", pillars.map { it.value.drop(1) })
        // A stem with no matching god gets "" from getOrElse, and StackedTableRow then shows no
        // clickable god under it.
        tableRow("藏干", pillars.map { p -> { StackedTableRow(p.hiddenStems.indices.map { StackedCell(p.hiddenStems[it], p.hiddenGods.getOrElse(it) { "" }, elementColor(p.hiddenStems[it])) }, god) } })
        tableRow("纳音", pillars.map { p -> { Text(p.nayin, Modifier.clickable { open(details.nayin.firstOrNull { it.name == p.nayin }) }, fontSize = 12.sp, color = Ink) } })
        tableRow("长生", pillars.map { p -> { Text(p.changsheng, Modifier.clickable { open(details.changsheng.firstOrNull { it.name == p.changsheng }) }, fontSize = 13.sp, color = Ink) } })
        tableRow("神煞", pillars.map { p -> { tagRow(p.shensha) { name -> open(details.shensha.firstOrNull { it.name == name }) } } })
        // The reading is looked up by the day pillar's stem together with the month pillar's
        // branch.
        val day = result.bazi.pillars.day.value.take(1)
        val month = result.bazi.pillars.month.value.drop(1)
        // A single cell, so under tableRow's equal weights it takes the whole width after the
        // label.
        tableRow("日干", listOf { riganLunmingRow(day, month) { open(details.rigan.firstOrNull { it.gan == day && it.month == month }) } })
    }
}

/** 日干论命: the day stem by the month it was born in; onClick opens its reading. */
@Composable
fun riganLunmingRow(dayStem: String, monthBranch: String, onClick: () -> Unit) =
    Text("${dayStem}${elementOf(dayStem)}日主，生于${monthBranch}月", Modifier.clickable(onClick = onClick), fontSize = 13.sp, color = Ink)

/**
 * The 日干论命 panel (ScreenLambda's card) of a day stem in a month: the stem's general reading (its
 * entry of no month) and the month's, with the month's source.
 */
@Composable
private fun riganPanel(entry: RiganEntry, details: ChartDetails, onDismiss: () -> Unit) {
    // The general reading is the same stem's entry with an empty month; if none exists, its texts
    // are empty.
    val general = details.rigan.firstOrNull { it.gan == entry.gan && it.month.isEmpty() }
    ScreenLambda(onDismiss, general?.original.orEmpty(), general?.translate.orEmpty(), entry.original, entry.translate, entry.source, 2)
        .invoke(currentComposer, 0)
}

/** A labelled row of four equal cells. */
@Composable
fun tableRow(label: String, cells: List<@Composable () -> Unit>) {
    Row(Modifier.fillMaxWidth().padding(vertical = 5.dp), verticalAlignment = Alignment.Top) {
        // The label column is fixed at 44dp, so the cells line up across all rows.
        Text(label, Modifier.width(44.dp).padding(start = 8.dp), fontSize = 13.sp, color = Muted)
        // Each cell gets weight 1, so four cells share the remaining width in quarters.
        cells.forEach { Box(Modifier.weight(1f), contentAlignment = Alignment.TopCenter) { it() } }
    }
}

/** Stems or branches, large, each in its element's colour. */
@Composable
fun ganZhiTableRow(label: String, items: List<String>, fontSize: TextUnit = 24.sp) =
    tableRow(label, items.map { { Text(it, fontSize = fontSize, fontWeight = FontWeight.Bold, color = elementColor(it)) } })

/** Cells stacked in one table cell: a hidden stem over its ten god, which onSub receives when tapped. */
@Composable
fun StackedTableRow(items: List<StackedCell>, onSub: (String) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        items.forEach {
            // A null colour falls back to Ink, and label cells are bold.
            Text(it.main, fontSize = 14.sp, color = it.mainColor ?: Ink, fontWeight = if (it.isLabel) FontWeight.Bold else FontWeight.Normal)
            if (it.sub.isNotEmpty()) Text(it.sub, Modifier.clickable { onSub(it.sub) }, fontSize = 11.sp, color = Muted)
        }
    }
}

/** Small tags one under another (the 神煞 of a pillar); onClick receives the tapped one. */
@Composable
fun tagRow(items: List<String>, onClick: (String) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        items.forEach {
            // Clipped before the fill and tap so both keep the rounded corners.
            Text(it, Modifier.clip(RoundedCornerShape(3.dp)).background(Selected).clickable { onClick(it) }
                .padding(horizontal = 3.dp, vertical = 1.dp), fontSize = 11.sp, color = AppColors.primary)
        }
    }
}

/**
 * The luck pillars (大运), the flow years (流年) of the chosen one, the flow months (流月) of the chosen
 * year and the days (流日) of the chosen month; it starts on the luck and year of today.
 */
@Composable
fun LinkedDetailGrid(result: ChartResult) {
    val today = LocalDate.now()
    // The birth year is the first four characters of birthTime; if they do not parse, today's year
    // is used, giving age 0.
    val birthYear = result.birthTime.take(4).toIntOrNull() ?: today.year
    // Both selections are rebuilt for a new result; luckYear is seeded with the age now (e.g. 30
    // for a birth year 30 years back), flowYear with today's year.
    val luckYear = remember(result) { LuckYearStateProvider(result, today.year - birthYear, 0)() }
    val flowYear = remember(result) { LuckYearStateProvider(result, today.year, 1)() }
    // Month lists are cached by year and day lists by year/month pair, and both caches are
    // discarded with the result.
    val monthCache = remember(result) { mutableStateMapOf<Int, List<BaziTreeItem>>() }
    val dayCache = remember(result) { mutableStateMapOf<Pair<Int, Int>, List<BaziTreeItem>>() }
    val months = remember(result) { mutableStateOf<List<BaziTreeItem>?>(null) }
    val month = remember(result) { mutableStateOf<Int?>(null) }
    val days = remember(result) { mutableStateOf<List<BaziTreeItem>>(emptyList()) }
    val day = remember(result) { mutableStateOf<Int?>(null) }
    val error = remember(result) { mutableStateOf<String?>(null) }
    val loadingMonths = remember(result) { mutableStateOf(false) }
    val loadingDays = remember(result) { mutableStateOf(false) }
    // Reloads months whenever the chosen flow year changes.
    LaunchedEffect(result, flowYear.value) {
        BaziMonthLoader(monthCache, flowYear, error, months, today.monthValue, month, loadingMonths,
            days as MutableState<List<BaziTreeItem>?>, day as MutableState<Any?>, result).load()
    }
    // Reloads days when the flow year or the chosen month changes.
    LaunchedEffect(result, flowYear.value, month.value) {
        BaziDayLoader(dayCache, flowYear, month, error, days, day, loadingDays, result).load()
    }
    val luck = result.luckItems.firstOrNull(ItemFilterPredicate(2, luckYear.value))
    // The luck after the chosen one bounds its years; if luck is null, indexOf gives -1, so this
    // is the first item, but years is then empty anyway.
    val nextLuck = result.luckItems.getOrNull(result.luckItems.indexOf(luck) + 1)
    // Keeps years from this luck's start up to, but not including, the next luck's start (start S
    // and next S+10 keep S..S+9); the last luck has no upper bound, and tree items without a year
    // are left out.
    val years = result.treeItems.filter { y -> luck != null && y.year != null && y.year >= luck.startYear && (nextLuck == null || y.year < nextLuck.startYear) }
    Section("大运流年") {
        ClickableTimelineRow("大运", result.luckItems, { "${it.age}岁\n${it.startYear}" }, { it.gz }, { it === luck }) {
            // Choosing a luck also moves the flow year to its first year, which restarts month
            // loading.
            luckYear.value = it.startYear
            flowYear.value = it.startYear
        }
        // Missing age or year parts are dropped, and a present age is shown truncated to a whole
        // number.
        ClickableTimelineRow("流年", years, { listOfNotNull(it.age?.let { a -> "${a.toInt()}岁" }, it.year?.toString()).joinToString("\n") },
            { it.gz }, ItemFilterPredicate(4, flowYear.value) as (BaziTreeItem) -> Boolean) { flowYear.value = it.year }
        ClickableTimelineRow("流月", months.value.orEmpty(), { "${it.month}月" }, { it.gz },
            ItemFilterPredicate(0, month.value) as (BaziTreeItem) -> Boolean) { month.value = it.month }
        ClickableTimelineRow("流日", days.value, { "${it.idx}" }, { it.gz },
            ItemFilterPredicate(1, day.value) as (BaziTreeItem) -> Boolean) { day.value = it.idx }
        // One loading line covers both the month and the day loads.
        if (loadingMonths.value || loadingDays.value) Text("加载中…", fontSize = 12.sp, color = Muted)
        error.value?.let { Text(it, fontSize = 12.sp, color = AppColors.primary) }
    }
}

/** A titled row of cells that scrolls sideways; the chosen cell is marked. */
@Composable
fun <T> ClickableTimelineRow(title: String, items: List<T>, label: (T) -> String, value: (T) -> String, isSelected: (T) -> Boolean, onClick: (T) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.width(40.dp), fontSize = 13.sp, color = Muted)
        // Each row scrolls on its own, with 4dp between cells.
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            items.forEach { timelineCell(label(it), value(it), isSelected(it)) { onClick(it) } }
        }
    }
}

@Composable
fun timelineCell(label: String, value: String, selected: Boolean, onClick: () -> Unit) {
    // A chosen cell gets the light fill and a primary-coloured border; others are transparent with
    // the grey rule.
    Column(
        Modifier.widthIn(min = 44.dp).clip(RoundedCornerShape(4.dp)).background(if (selected) Selected else Color.Transparent)
            .border(1.dp, if (selected) AppColors.primary else Rule, RoundedCornerShape(4.dp)).clickable(onClick = onClick).padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(label, fontSize = 10.sp, lineHeight = 12.sp, color = Muted, textAlign = TextAlign.Center)
        Text(value, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Ink)
    }
}

/**
 * The notebook button (its content on a white pill) that can be dragged within maxWidth × maxHeight
 * (pixels) and opens the notebook on a tap; it starts at the lower right.
 */
@Composable
fun floatingNotebookButton(maxWidth: Float, maxHeight: Float, content: @Composable () -> Unit, onClick: () -> Unit) {
    val density = LocalDensity.current
    val width = 116.dp
    val height = 44.dp
    // The button size is converted to pixels to match the pixel limits passed in.
    val widthPx = with(density) { width.toPx() }
    val heightPx = with(density) { height.toPx() }
    val offsetX = remember { ClampedOffsetState(maxWidth, widthPx, density, 0)() }
    val offsetY = remember { ClampedOffsetState(maxHeight, heightPx, density, 1)() }
    // The farthest offset that keeps the button inside the box, never negative; e.g. a 1080px
    // width and a 348px button (116dp at density 3) give 732.
    val maxX = (maxWidth - widthPx).coerceAtLeast(0f)
    val maxY = (maxHeight - heightPx).coerceAtLeast(0f)
    // Keyed on the bounds, so the block restarts whenever the container size changes.
    LaunchedEffect(maxX, maxY, block = AnimateValuesSuspendLambda(maxX, maxY, offsetX, offsetY, null) as suspend CoroutineScope.() -> Unit)
    Box(
        Modifier.offset { IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()) }.size(width, height)
            .shadow(4.dp, CircleShape).background(Color.White, CircleShape).border(1.dp, AppColors.primary, CircleShape)
            .pointerInput(maxX, maxY, DragGesturePointerInput(onClick, maxX, maxY, { x: Float, y: Float -> offsetX.value = x; offsetY.value = y }, offsetX, offsetY)),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/** 四柱记事本: the notes kept on this chart (by its birth time), and a new one. */
@Composable
private fun NotebookDialog(
    result: ChartResult, session: AuthSession?, notes: MutableState<List<NoteItem>>, loading: MutableState<Boolean>,
    onLogin: () -> Unit, onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // With no session, a one-shot effect shows a toast, closes the dialog and asks for login, and
    // nothing else is drawn.
    if (session == null) {
        LaunchedEffect(Unit) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
            onDismiss()
            onLogin()
        }
        return
    }
    val text = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val onSave = {
        if (text.value.isNotBlank()) scope.launch {
            loading.value = true
            // The note's time is the moment of saving, formatted to the minute.
            val eventTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
            // Saves the trimmed text on this chart's birth time; on success the returned note is
            // added to the end and the field cleared.
            runCatching { NoteApi.saveNote(session.token, result.birthTime, eventTime, text.value.trim()) }
                .onSuccess { notes.value = notes.value + it; text.value = "" }
                .onFailure { Toast.makeText(context, ApiClientHolder.errorMessage(it), Toast.LENGTH_SHORT).show() }
            // Cleared after either outcome, so a failed save does not leave the dialog busy.
            loading.value = false
        }
        Unit
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DialogContentLambda(0, onSave, loading.value)() },
        dismissButton = { DialogContentLambda(1, onDismiss, loading.value)() },
        title = { Text("四柱记事本", fontWeight = FontWeight.Bold) },
        text = {
            Column(Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Notes are shown in list order, each as its time over its content.
                notes.value.forEach {
                    Column {
                        Text(it.eventTime, fontSize = 11.sp, color = Muted)
                        Text(it.content, fontSize = 14.sp, color = Ink)
                    }
                }
                DialogContentLambda(2, text, loading.value)()
            }
        },
    )
}
