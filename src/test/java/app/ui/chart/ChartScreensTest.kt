/*
 * Drives MainActivity with Compose UI tests under Robolectric, while BackendStub.shared answers
 * the network calls. Helpers list every text node in tree order, take a fixed number of texts
 * after a label, tap with a scroll that is allowed to fail, and poll in real time while letting
 * the main looper run. The tests pick a year and compute a chart, then check its pillars, its luck
 * and its reuse from the cache. Other tests cover a lunar leap-month date, saving a record only
 * with a session, and the VIP row for logged-out, refused and granted accounts. The stub is
 * shared, so counters and accounts carry over between tests, and each test uses a fresh account.
 */
package app.ui.chart

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.cachedb.ApiClientHolder
import app.feature.AuthRepository
import app.report.AnalysisUtils
import com.privetro.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub
import stubs.grantVip

/** The chart route through the app, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChartScreensTest {
    /**
     * chartCalls is read before and after a compute to tell a network chart from a cached one.
     */
    private val backend = BackendStub.shared

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The true argument selects the unmerged tree, so each text node is listed on its own. A node
     * with several text pieces gives them joined with ", ".
     */
    private fun texts() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true)
        .fetchSemanticsNodes().map { node -> node.config[SemanticsProperties.Text].joinToString { it.text } }

    /** The n texts after the label (a table row's cells, a timeline's label and value pairs). */
    private fun after(label: String, n: Int) = texts().let { it.subList(it.indexOf(label) + 1, it.indexOf(label) + 1 + n) }

    /**
     * performScrollTo throws for nodes outside a scrollable container, and runCatching drops that
     * error so the click still happens.
     */
    private fun tap(text: String) = rule.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()

    /** Waits in real time, for the network, running the main looper in between. */
    private fun await(condition: () -> Boolean) {
        // The condition is checked up to 100 times, 100 ms apart, which gives about ten seconds.
        // waitForIdle between checks lets the main looper deliver network results to the UI.
        repeat(100) { if (condition()) return; Thread.sleep(100); rule.waitForIdle() }
        // The message includes every text on screen, to show where the flow stopped.
        error("timed out: ${texts()}")
    }

    private fun pickYear(current: String, year: Int) {
        tap(current)
        // The year list is lazy, so it is scrolled until a node that contains the year exists, and
        // the first such node is clicked.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("$year", substring = true))
        rule.onAllNodesWithText("$year", substring = true)[0].performClick()
    }

    private fun compute() {
        tap("开始排盘")
        // A chart counts as computed once the 八字命盘 heading is on screen.
        await { "八字命盘" in texts() }
    }

    @Test
    fun aChartShowsItsPillarsAndLuckAndComesFromTheCacheTheSecondTime() {
        // 2000-01-01 12:00 is a 戊午 day (almanac); before 立春 the year is 己卯, after 大雪 the month
        // 丙子, and the 午 hour of a 戊 day 戊午. A man of a 阴 year counts his luck back from the month.
        pickYear("1990年 ▾", 2000)
        // This is a baseline, because the shared stub's counter also includes calls made by
        // earlier tests.
        val calls = backend.chartCalls
        compute()
        // The nine texts after 天干 are the year, month, day and hour stems, then the 地支 label, then
        // the four branches in the same order.
        assertEquals(listOf("己", "丙", "戊", "戊", "地支", "卯", "子", "午", "午"), after("天干", 9))
        // The luck timeline alternates label and value, so the odd positions among the six texts
        // are the first three luck pillars.
        assertEquals(listOf("乙亥", "甲戌", "癸酉"), after("大运", 6).filterIndexed { i, _ -> i % 2 == 1 })
        assertEquals(calls + 1, backend.chartCalls)
        tap("‹ 返回")
        compute()
        // The count does not change, so the second compute of the same input is served without a
        // network call.
        assertEquals(calls + 1, backend.chartCalls)
        assertEquals(listOf("己", "丙", "戊", "戊"), after("天干", 4))
    }

    @Test
    fun theDayStemRowOpensItsReadingAndTheCrossClosesIt() {
        compute()
        rule.onNodeWithText("日主，生于", substring = true).performScrollTo().performClick()
        await { "日干论命" in texts() }
        tap("×")
        await { "日干论命" !in texts() }
    }

    @Test
    fun aLunarDateInTheLeapMonth() {
        // Lunar 2020 闰四月初一 is 2020-05-23: 庚子年 辛巳月 丙寅日, and the 午 hour of a 丙 day is 甲午.
        tap("农历排盘")
        pickYear("1990庚午年 ▾", 2020)
        tap("正月 ▾")
        tap("四月")
        tap("闰月")
        compute()
        assertTrue("二〇二〇年闰四月初一 午时" in texts())
        assertEquals(listOf("庚", "辛", "丙", "甲", "地支", "子", "巳", "寅", "午"), after("天干", 9))
    }

    @Test
    fun aChartWithoutANameIsSavedOnlyWithASession() {
        // nanoTime modulo 100,000,000 adds up to eight digits, so the shared stub sees a new
        // account on each run.
        val account = "138" + System.nanoTime() % 100_000_000
        val token = runBlocking { AuthRepository(ApiClientHolder.api).register(account, "secret1", "小明") }.token
        compute()
        assertTrue("乾造  属蛇" in texts())
        // Without a session the chart still shows, but the save is refused with a login toast.
        await { ShadowToast.getTextOfLatestToast() == "请先登录后保存记录" }
        // The notebook asks for a login, which comes back to the chart
        tap("四柱记事本")
        rule.onNodeWithText("账号").performTextInput(account)
        rule.onNodeWithText("密码").performTextInput("secret1")
        tap("登录")
        await { "八字命盘" in texts() }
        tap("‹ 返回")
        compute()
        // Once logged in, the same default chart is saved.
        await { ShadowToast.getTextOfLatestToast() == "排盘记录已保存" }
        // The records are listed from the test and not from the app, so the token is set globally
        // first.
        AnalysisUtils.authKey = token
        val records = runBlocking { ApiClientHolder.unwrap(ApiClientHolder.api.listRecords(1, 20)) }.toString()
        assertTrue("未命名 1990-1-1" in records && "公历 1990年1月1日 12:00" in records)
    }

    private fun logIn(account: String) {
        rule.onNodeWithText("账号").performTextInput(account)
        rule.onNodeWithText("密码").performTextInput("secret1")
        tap("登录")
        await { "八字命盘" in texts() }
    }

    @Test
    fun theLockedRowAsksForALoginThenForACodeWhichTheStandInRefuses() {
        val account = "139" + System.nanoTime() % 100_000_000
        runBlocking { AuthRepository(ApiClientHolder.api).register(account, "secret1", "小明") }
        compute()
        tap("激活 VIP ›")
        // The first tap asks for a login and opens the login form.
        await { ShadowToast.getTextOfLatestToast() == "请先登录后激活 VIP" && "账号" in texts() }
        logIn(account)
        tap("激活 VIP ›")
        tap("激活")
        // Tapping 激活 with no code only gives the empty-code toast.
        await { ShadowToast.getTextOfLatestToast() == "请输入激活码" }
        rule.onNodeWithText("激活码").performTextInput("VIP-2026-0001")
        tap("激活")
        await { ShadowToast.getTextOfLatestToast() == "激活码无效" }
        // The refused code leaves the locked row on screen.
        assertTrue("激活 VIP" in texts())
    }

    @Test
    fun aVipUserSeesNoLockedRow() {
        val account = "137" + System.nanoTime() % 100_000_000
        runBlocking { AuthRepository(ApiClientHolder.api).register(account, "secret1", "小明") }
        // The account gets VIP before any login, so the row is still shown until the login
        // succeeds.
        backend.grantVip(account)
        compute()
        assertTrue("激活 VIP ›" in texts())
        tap("四柱记事本")
        logIn(account)
        await { "八字命盘" in texts() && "激活 VIP ›" !in texts() }
    }
}
