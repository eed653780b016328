/*
 * Exercises the records screen and record analysis end to end. start registers a fresh account,
 * optionally grants credits, saves records through RecordApi and marks the login as kept in
 * PrefsHolder. Only then does it launch MainActivity with ActivityScenario, which is why the rule
 * is an empty compose rule. node and await poll in real time and, on timeout, list every text on
 * screen. Tests cover list order and deletion, a streamed analysis kept in LunarLocalDatabase and
 * exported as a PDF read back with PDFBox, credit history, paging by twenty, and running out of
 * credits.
 */
package app.ui.chart

import android.os.Environment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cachedb.ApiClientHolder
import app.cachedb.PrefsHolder
import app.feature.AuthRepository
import com.privetro.MainActivity
import com.privetro.forgetFileProviderRoots
import com.privetro.data.AuthSession
import com.privetro.data.LunarLocalDatabase
import com.privetro.data.RecordSaveRequest
import java.io.File
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import records.RecordApi
import stubs.BackendStub
import stubs.grantCredits

/** The records screen and the AI analysis of a record, through the app, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecordScreenTest {
    /**
     * A "rec" prefix plus up to eight nanoTime digits gives each test its own account.
     */
    private val account = "rec" + System.nanoTime() % 100_000_000
    private val stub = BackendStub.shared

    @get:Rule
    val rule = createEmptyComposeRule()

    /** A new user (with [credits] given by the stand-in), kept logged in, and the app started. */
    private fun start(credits: Int = 0, vararg records: String): AuthSession {
        val session = runBlocking { AuthRepository(ApiClientHolder.api).register(account, "secret", "小明") }
        // Only a positive count grants anything, so start() with defaults leaves the account at
        // zero credits.
        if (credits > 0) stub.grantCredits(account, credits)
        // Each string is used as both of the first two fields. Every record shares the type "八字",
        // the same solar date and "{}" as its last field.
        for (record in records) runBlocking { RecordApi.saveRecord(session.token, RecordSaveRequest(record, record, "八字", "公历 1990年1月1日 12:00", "{}")) }
        // SAVE_LOGIN and the kept session are written before the launch below, so the app starts
        // already logged in.
        PrefsHolder(ApplicationProvider.getApplicationContext()).run {
            prefs.edit().putBoolean(PrefsHolder.SAVE_LOGIN, true).apply()
            keepSession(session)
        }
        ActivityScenario.launch(MainActivity::class.java)
        return session
    }

    /** Waits in real time (for the network), running the main looper in between. */
    private fun await(condition: () -> Boolean) {
        // Up to 100 rounds of check, 100 ms sleep and idle, about 10 s in all.
        repeat(100) { if (condition()) return; Thread.sleep(100); rule.waitForIdle() }
        // The failure message lists every text node in the unmerged tree, to show which screen the
        // app had reached.
        error("timed out: " + rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text] })
    }

    private fun node(text: String): SemanticsNodeInteraction {
        // Waits for the text, then takes the first match, so duplicate texts don't fail the way
        // onNodeWithText would.
        await { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodesWithText(text).onFirst()
    }

    /**
     * The top edge in root coordinates; a smaller value is higher on screen.
     */
    private fun top(text: String) = node(text).fetchSemanticsNode().boundsInRoot.top

    private fun saveChart(name: String) {
        // The first editable field is taken as the chart's name and its old text is replaced.
        rule.onAllNodes(hasSetTextAction()).onFirst().run { performTextClearance(); performTextInput(name) }
        // The scroll is attempted but its failure is ignored (for example, when nothing needs
        // scrolling), then the button is clicked.
        node("开始排盘").apply { runCatching { performScrollTo() } }.performClick()
        node("八字命盘")
        // Waits until the server's first page of 20 records names the chart, so the next chart is
        // saved strictly after it.
        await { runBlocking { ApiClientHolder.api.listRecords(1, 20) }.data.toString().contains(name) }
        node("‹ 返回").performClick()
    }

    @Test
    fun savedChartsAreListedNewestFirstOpenedAndDeleted() {
        start()
        saveChart("甲")
        saveChart("乙")
        node("记录").performClick()
        // 乙 was saved second and must sit above 甲.
        assertTrue(top("乙 1990-1-1") < top("甲 1990-1-1"))
        // Opened on the chart route, and deleted there
        node("甲 1990-1-1").performClick()
        node("删除此记录").performClick()
        node("确认删除").performClick()
        // 乙 showing again marks the return to the list, before checking that 甲 is gone.
        node("乙 1990-1-1")
        await { rule.onAllNodesWithText("甲 1990-1-1").fetchSemanticsNodes().isEmpty() }
        // The one left, selected by a long press and deleted after the confirmation
        node("乙 1990-1-1").performTouchInput { longClick() }
        node("已选择 1 条")
        node("删除").performClick()
        node("确认删除选中的 1 条记录？")
        // Two "删除" nodes now exist; the last match is taken as the dialog's confirm button.
        rule.onAllNodesWithText("删除").onLast().performClick()
        node("暂无记录")
    }

    @Test
    fun anAnalysisStreamsInOnceAndIsKeptThenExportedAsPdf() {
        start(1, "丙")
        node("记录").performClick()
        val before = stub.analyzeCalls
        // The button's label carries the credit balance: 1 here, and 5 in the credit-history test.
        node("AI分析 1").performClick()
        node("🔮 综合分析").performClick()
        // "复制" appearing is the sign that the streamed analysis has finished.
        node("复制")
        assertEquals(before + 1, stub.analyzeCalls)
        val cached = runBlocking {
            val record = RecordApi.let { ApiClientHolder.api.listRecords(1, 20) }.data.toString()
            LunarLocalDatabase.Companion.getInstance(ApplicationProvider.getApplicationContext()).aiAnalysisCacheDao()
                .get(Regex("\"id\":(\\d+)").find(record)!!.groupValues[1].toLong(), "综合")
        }
        assertTrue(cached!!.content.contains("本机替身分析"))
        // Opened again: the kept analysis, no request (and the credit is spent)
        node("‹ 返回").performClick()
        // The spent credit turns the label into "积分不足", yet opening it still shows the kept
        // analysis.
        node("积分不足").performClick()
        node("🔮 综合分析").performClick()
        node("复制")
        // The counter is unchanged, so the second view came from the local cache and not from a
        // new request.
        assertEquals(before + 1, stub.analyzeCalls)
        // The cached FileProvider roots are cleared again just before the export.
        forgetFileProviderRoots()
        node("导出 PDF").performClick()
        val dir = File(ApplicationProvider.getApplicationContext<android.content.Context>().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "AI_Analysis")
        // single() requires exactly one file whose name starts with the record and category; the
        // rest of the name varies.
        val pdf = dir.listFiles().orEmpty().single { it.name.startsWith("AI分析-丙-综合-") }
        assertEquals("PDF 已生成: " + pdf.name, ShadowToast.getTextOfLatestToast())
        // The analysis is short: one page drawn, one page in the file
        Loader.loadPDF(pdf).use { assertEquals(1, it.numberOfPages) }
    }

    @Test
    fun theCreditHistoryIsEmptyUntilAnAnalysisIsCharged() {
        start(5, "戊")
        node("我的").performClick()
        node("明细").performClick()
        // Before any analysis, the history dialog shows its empty text.
        node("暂无消费记录")
        node("关闭").performClick()
        node("记录").performClick()
        node("AI分析 5").performClick()
        node("🔮 综合分析").performClick()
        node("复制")
        node("‹ 返回").performClick()
        node("我的").performClick()
        node("明细").performClick()
        // One row, and the totals: 4 left, 1 used, 5 gained
        node("AI 分析")
        listOf("4", "1", "5").forEach { node(it) }
        // Exactly one node reads "-1", the single charge.
        assertEquals(1, rule.onAllNodesWithText("-1").fetchSemanticsNodes().size)
    }

    @Test
    fun theListPagesTwentyAtATimeAndARecordThatDoesNotDecodeSaysSo() {
        // 21 records, 第0 through 第20. Newest first, the first page of 20 holds 第20 down to 第1, so
        // 第0 only appears after "加载更多".
        start(0, *Array(21) { "第$it" })
        node("记录").performClick()
        val list = rule.onNode(hasScrollToNodeAction())
        // The list is lazy, so the scroll is retried until the first page has loaded and the item
        // can be reached.
        await { runCatching { list.performScrollToNode(hasText("第20")) }.isSuccess }
        list.performScrollToNode(hasText("加载更多"))
        node("加载更多").performClick()
        await { runCatching { list.performScrollToNode(hasText("第0")) }.isSuccess }
        node("第0").performClick()
        node("记录解析失败，无法查看详情")
    }

    @Test
    fun withoutCreditsTheAnalysisSaysSo() {
        start(0, "丁")
        node("记录").performClick()
        // With zero credits the row's button reads "积分不足". Opening it shows the cost hint, and a
        // category tap is refused.
        node("积分不足").performClick()
        node("积分不足，AI 分析每次消耗 1 积分")
        node("💼 事业学业").performClick()
        node("积分不足，请先充值")
    }
}
