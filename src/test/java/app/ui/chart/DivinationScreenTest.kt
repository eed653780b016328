/*
 * Exercises the 六爻 tab of MainActivity under Robolectric against BackendStub.shared, after
 * registering a fresh account and logging in through the tab's login form. The tests cast line by
 * line, by six coin tosses and by time, and read the resulting line table from clickable nodes.
 * The time test works out the expected hexagram itself from the lunar date and the hour, and
 * accepts the result for the moment just before or just after the cast. The AI reading fails
 * without credit, works after one credit is granted, and is exported as a two-page PDF.
 */
package app.ui.chart

import android.os.Environment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.cachedb.ApiClientHolder
import app.feature.AuthRepository
import com.privetro.MainActivity
import com.privetro.forgetFileProviderRoots
import divination.HexagramPillars
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub
import stubs.grantCredits
import stubs.BaziCalc

/** The divination tab, logged in through the tab's detour to login, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DivinationScreenTest {
    /**
     * JUnit creates a new instance for each test, so every test registers its own account.
     */
    private val account = "div" + System.nanoTime() % 100_000_000

    init {
        // The init block runs before the rule field is initialized, so the stub exists before the
        // rule launches the activity.
        BackendStub.shared
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun openDivination() {
        runBlocking { AuthRepository(ApiClientHolder.api).register(account, "pw1234", "卜者") }
        rule.onNodeWithText("六爻").performClick()
        rule.onNodeWithText("账号").performTextInput(account)
        rule.onNodeWithText("密码").performTextInput("pw1234")
        rule.onNodeWithText("登录").performClick()
        // The line-by-line button being enabled is taken as the sign that the login went through
        // and the tab is ready.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("逐爻起卦") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The line table's rows, top line first, without the day-bound six spirits and void marks. */
    private fun tableRows() = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .map { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        .filter { texts -> texts.any { it.length == 1 && it in "子丑寅卯辰巳午未申酉戌亥" } }
        .map { texts -> texts.filter { it.isNotBlank() && it != "空" && it !in "青龙 朱雀 勾陈 螣蛇 白虎 玄武" }.joinToString(" ") }

    /** Casts line by line, after trying with lines missing. */
    private fun castLineByLine() {
        rule.onNodeWithText("逐爻起卦").performClick()
        // With no lines picked, the confirm button shows the incomplete label and only gives a
        // toast.
        rule.onNodeWithText("六爻未选满").performScrollTo().performClick()
        assertEquals("请先选满六爻", ShadowToast.getTextOfLatestToast())
        // 地水师 (坎宫归魂) with lines 2 and 5 moving, top line picked first
        val names = mapOf(6 to "老阴", 8 to "少阴", 9 to "老阳")
        for ((row, value) in listOf(8, 6, 8, 8, 9, 8).withIndex()) rule.onAllNodesWithText(names.getValue(value))[row].performScrollTo().performClick()
        rule.onNodeWithText("确认起卦").performScrollTo().performClick()
        waitForText("地水师 ䷆")
    }

    @Test
    fun aLineByLineCastShowsItsHexagramsAndLineTable() {
        openDivination()
        castLineByLine()
        rule.onNodeWithText("水地比 ䷇").assertExists()
        assertEquals(listOf("父母 酉 金 应", "兄弟 亥 水 官鬼 戌 土", "官鬼 丑 土", "妻财 午 火 世", "官鬼 辰 土 妻财 巳 火", "子孙 寅 木"), tableRows())
    }

    @Test
    fun castingByCoinsEndsInAChartOfSixLines() {
        openDivination()
        rule.onNodeWithText("摇卦").performClick()
        for (toss in 1..6) {
            rule.onNodeWithText("掷第 $toss 爻").performScrollTo().performClick()
            // Each toss waits for the next toss's prompt. After the sixth toss it waits for 本卦.
            waitForText(if (toss < 6) "掷第 ${toss + 1} 爻" else "本卦")
        }
        assertEquals(6, tableRows().size)
    }

    /** The hexagram (original and changed) castByTime's rule gives at this moment, by the 先天 numbers. */
    private fun timeCast(): List<String> {
        val info = BaziCalc.ganZhi(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
        // This maps the hour to a branch number from 1 to 12. For example, 23 gives 24 / 2 % 12 +
        // 1 = 1 (子), 0 gives 1, 1 gives 2, and 12 gives 7 (午).
        val hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12 + 1
        // The year branch counts from 1 for 子, and the lunar month and day are added to it.
        val sum = "子丑寅卯辰巳午未申酉戌亥".indexOf(info.yearGanZhi.last()) + 1 + info.lunarMonth + info.lunarDay
        val upper = (sum - 1) % 8 + 1
        val lower = (sum + hour - 1) % 8 + 1
        // For example, with sum 20 and hour 7, upper is 19 % 8 + 1 = 4, lower is 26 % 8 + 1 = 3,
        // and moving is 26 % 6 = 2, the third line from the bottom.
        val moving = (sum + hour - 1) % 6
        // 先天 n has the lines of 8 - n, bottom line the high bit
        val lines = listOf(lower, upper).flatMap { n -> (2 downTo 0).map { (8 - n) shr it and 1 } }.toMutableList()
        val name = { l: List<Int> ->
            val number = { from: Int -> 8 - (l[from] * 4 + l[from + 1] * 2 + l[from + 2]) }
            HexagramPillars.formatLabel(HexagramPillars.hexagramTable[number(3) - 1][number(0) - 1])
        }
        val original = name(lines)
        // Flipping the one moving line turns the original hexagram into the changed one.
        lines[moving] = 1 - lines[moving]
        return listOf(original, name(lines))
    }

    @Test
    fun castingByTimeFollowsTheLunarDateAndHour() {
        openDivination()
        // Leaving while the date is fetched (the stand-in held) cancels the cast without a toast
        synchronized(BackendStub.shared) {
            rule.onNodeWithText("时间起卦").performClick()
            rule.onNodeWithText("‹ 返回").performClick()
            rule.waitForIdle()
        }
        // Idling again after the monitor is released lets the held request finish. The cancelled
        // cast must not then show a failure toast.
        rule.waitForIdle()
        assertFalse(ShadowToast.getTextOfLatestToast().orEmpty().startsWith("无法获取农历日期"))
        rule.onNodeWithText("六爻").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("时间起卦") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // The expected result is computed before and after the cast, because the hour or the date
        // can change between the two. The any accepts either one.
        val before = timeCast()
        rule.onNodeWithText("时间起卦").performClick()
        waitForText("本卦")
        val shown = listOf(before, timeCast()).map { (original, changed) ->
            rule.onAllNodes(hasText(original, substring = true)).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodes(hasText(changed, substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(shown.any { it })
    }

    @Test
    fun theAiReadingNeedsACreditAndIsExportedAsPdf() {
        openDivination()
        castLineByLine()
        rule.onNodeWithText("AI 解卦").performScrollTo().performClick()
        waitForText("积分不足，请先充值")
        BackendStub.shared.grantCredits(account, 1)
        rule.onAllNodesWithText("AI 解卦")[0].performScrollTo().performClick()
        waitForText("复制")
        forgetFileProviderRoots()
        rule.onNodeWithText("导出 PDF").performScrollTo().performClick()
        val dir = File(rule.activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "AI_Analysis")
        // single throws unless exactly one file ends in _起卦.pdf.
        val pdf = dir.listFiles().orEmpty().single { it.name.endsWith("_起卦.pdf") }
        // The toast names the file that was generated.
        assertEquals("PDF 已生成: " + pdf.name, ShadowToast.getTextOfLatestToast())
        // The chart, the texts and the reading of 地水师 run onto a second page
        Loader.loadPDF(pdf).use { assertEquals(2, it.numberOfPages) }
    }
}
