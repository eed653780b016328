package divination

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Expected charts are worked out by hand from the classical 八宫纳甲 rules. */
@RunWith(RobolectricTestRunner::class)
class HexagramRepositoryTest {
    private val repo = HexagramRepository(ApplicationProvider.getApplicationContext())

    private fun Najia.column(f: (LineNajia) -> Any?) = lines.joinToString(" ") { f(it).toString() }
    private fun Najia.palaceShiYing() =
        listOf(guaGong, lines.indexOfFirst { it.isShi } + 1, lines.indexOfFirst { it.isYing } + 1)

    @Test
    fun chartsCastsWithMovingLines() {
        // 地水师 (坎宫归魂, 世三应上), lines 2 and 5 moving: 变 水地比, whose 六亲 follow 坎宫's 水
        val a = repo.interpret(listOf(8, 9, 8, 8, 6, 8))
        assertEquals(listOf("师", "䷆", "比", "䷇"), listOf(a.originalName, a.originalUnicode, a.changedName, a.changedUnicode))
        assertEquals(listOf(2, 5), a.movingLines)
        assertEquals(listOf("坎", 3, 6), a.najia!!.palaceShiYing())
        assertEquals("寅 辰 午 丑 亥 酉", a.najia!!.column { it.diZhi })
        assertEquals("子孙 官鬼 妻财 官鬼 兄弟 父母", a.najia!!.column { it.liuQin })
        assertEquals("未 巳 卯 申 戌 子", a.changedNajia!!.column { it.diZhi })
        assertEquals("官鬼 妻财 子孙 父母 官鬼 兄弟", a.changedNajia!!.column { it.liuQin })

        // 风天小畜 (巽宫一世, 世初应四), lines 1 and 4 moving: 变 天风姤, whose 六亲 follow 巽宫's 木
        val b = repo.interpret(listOf(9, 7, 7, 6, 7, 7))
        assertEquals(listOf("小畜", "䷈", "姤", "䷫"), listOf(b.originalName, b.originalUnicode, b.changedName, b.changedUnicode))
        assertEquals(listOf("巽", 1, 4), b.najia!!.palaceShiYing())
        assertEquals("子 寅 辰 未 巳 卯", b.najia!!.column { it.diZhi })
        assertEquals("父母 兄弟 妻财 妻财 子孙 兄弟", b.najia!!.column { it.liuQin })
        assertEquals("丑 亥 酉 午 申 戌", b.changedNajia!!.column { it.diZhi })
        assertEquals("妻财 父母 官鬼 子孙 官鬼 妻财", b.changedNajia!!.column { it.liuQin })
    }

    @Test
    fun unlistedCodeFails() {
        val e = assertThrows(IllegalStateException::class.java) { repo.interpret(listOf(7, 7, 5, 7, 7, 7)) }
        assertEquals("Unknown hexagram code: 775777", e.message)
    }

    @Test
    fun dayStemMarksSpiritsVoidStarsAndHiddenSpirit() {
        // 甲 day in the 甲午 xun (空 辰巳): 六神 start at 青龙; 天乙 丑未, 文昌 巳, 羊刃 卯;
        // 小畜 lacks 官鬼, so 巽为风's 官鬼 辛酉金 hides under line 3
        val n = repo.interpret(listOf(9, 7, 7, 6, 7, 7), "甲", "辰巳").najia!!
        assertEquals("青龙 朱雀 勾陈 螣蛇 白虎 玄武", n.column { it.liuShen })
        assertEquals("false false true false true false", n.column { it.isXunKong })
        assertEquals("[] [] [] [天乙贵人] [文昌] [羊刃]", n.column { it.shenSha })
        assertEquals(listOf(null, null, FuShen(3, "官鬼", "辛", "酉", "金"), null, null, null), n.lines.map { it.fuShen })
    }

    @Test
    fun monthAndDayBranchesRateEachLine() {
        // 酉 month, 午 day on 小畜 (子寅辰未巳卯 = 水木土土火木): 旺相休囚死 against 金, 卯酉 clash (月破),
        // 日辰 against 午火, the static 子 clashed by 午 while 相 is 暗动, 午 day's 桃花 is 卯
        val n = with(HexagramPillars) { pillarsByName.getValue("小畜").annotate("", "午", "", "酉", emptyList()) }
        assertEquals("相 死 休 休 囚 死", n.column { it.monthState })
        assertEquals("false false false false false true", n.column { it.isMonthPo })
        assertEquals("日冲 日泄 日生 日合 比和 日泄", n.column { it.dayRelation })
        assertEquals(listOf("暗动", "", "", "", "", ""), n.lines.map { it.daySpecial })
        assertEquals("[] [] [] [] [] [桃花]", n.column { it.shenSha })
    }
}
