/*
 * The Chinese calendar and BaZi work of the backend stand-in (stubs/README.md), computed with the
 * Maven Central library cn.6tail:lunar: the gan-zhi of a moment (api/divination/ganzhi) and the
 * four api.php calculations (chart, flow years, flow months, flow days).
 */
package stubs

import com.nlf.calendar.JieQi
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.nlf.calendar.EightChar
import com.nlf.calendar.eightchar.Yun
import com.nlf.calendar.util.LunarUtil
import com.privetro.data.Bazi
import com.privetro.data.BaziTreeItem
import com.privetro.data.BoneWeight
import com.privetro.data.ChartResult
import com.privetro.data.ChartSummary
import com.privetro.data.Dayun
import com.privetro.data.DayunItem
import com.privetro.data.GanZhiInfo
import com.privetro.data.Pillars
import com.privetro.data.SolarTermInfo
import com.privetro.data.SolarTerms
import com.privetro.data.StartYun
import com.privetro.data.StemBranchInfo
import com.privetro.data.WuxingName
import com.privetro.data.Xiaoyun
import kotlin.math.abs

internal object BaziCalc {
    /** "yyyy-MM-dd HH:mm[:ss]" as a solar or (dateType "lunar", "lunar_leap": in the leap month) a lunar moment. */
    private fun lunarOf(dateType: String, moment: String): Lunar {
        val parts = moment.split('-', ' ', ':').map { it.toInt() } + listOf(0, 0, 0)
        return when (dateType) {
            "lunar" -> Lunar.fromYmdHms(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5])
            "lunar_leap" -> Lunar.fromYmdHms(parts[0], -parts[1], parts[2], parts[3], parts[4], parts[5])
            else -> Solar.fromYmdHms(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]).lunar
        }
    }

    private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
    private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"

    /**
     * The 神煞 of a pillar's branch (as chart_details.json's 查法 give them): by the day and year
     * stems 天乙贵人, by the day stem 文昌贵人, 禄神, 羊刃, by the day and year branches' 三合 group
     * 驿马, 桃花, 华盖, 将星, and 空亡 of the day's xun.
     */
    private fun shensha(ec: EightChar, branch: String): List<String> {
        val stem = { s: String -> STEMS.indexOf(s) }
        val group = { b: String -> BRANCHES.indexOf(b) % 4 }
        val byStem = listOf("天乙贵人" to listOf("丑未", "子申", "亥酉", "亥酉", "丑未", "子申", "丑未", "寅午", "卯巳", "卯巳"))
            .filter { (_, t) -> branch in t[stem(ec.dayGan)] || branch in t[stem(ec.yearGan)] }.map { it.first } +
            listOf("文昌贵人" to "巳午申酉申酉亥子寅卯", "禄神" to "寅卯巳午巳午申酉亥子", "羊刃" to "卯辰午未午未酉戌子丑")
                .filter { (_, t) -> t[stem(ec.dayGan)].toString() == branch }.map { it.first }
        val byGroup = listOf("驿马" to "寅亥申巳", "桃花" to "酉午卯子", "华盖" to "辰丑戌未", "将星" to "子酉午卯")
            .filter { (_, t) -> t[group(ec.dayZhi)].toString() == branch || t[group(ec.yearZhi)].toString() == branch }.map { it.first }
        return byStem + byGroup + listOfNotNull("空亡".takeIf { branch in ec.dayXunKong })
    }

    private fun term(jieQi: JieQi) = "${jieQi.name} ${jieQi.solar.toYmdHms()}"

    private fun yun(gender: String, dateType: String, moment: String): Yun =
        lunarOf(dateType, moment).eightChar.getYun(if (gender == "女") 0 else 1)

    fun ganZhi(datetime: String): GanZhiInfo {
        val lunar = lunarOf("solar", datetime)
        return GanZhiInfo(
            solar = lunar.solar.toYmdHms(), yearGanZhi = lunar.yearInGanZhiExact,
            monthGanZhi = lunar.monthInGanZhiExact, dayGanZhi = lunar.dayInGanZhiExact,
            timeGanZhi = lunar.timeInGanZhi, dayXunKong = lunar.dayXunKongExact,
            monthXunKong = lunar.monthXunKongExact, dayGan = lunar.dayGanExact, dayZhi = lunar.dayZhiExact,
            monthZhi = lunar.monthZhiExact, lunarMonth = abs(lunar.month), lunarDay = lunar.day,
            currentTerm = lunar.getPrevJieQi(true).let { SolarTermInfo(it.name, it.solar.toYmdHms()) },
            nextTerm = lunar.getNextJieQi(true).let { SolarTermInfo(it.name, it.solar.toYmdHms()) },
        )
    }

    /** The chart (api.php 八字_排盘); the bone weight (称骨) is left empty. */
    fun chart(gender: String, dateType: String, moment: String): ChartResult {
        val lunar = lunarOf(dateType, moment)
        val ec = lunar.eightChar
        val yun = yun(gender, dateType, moment)
        val luck = yun.getDaYun(11).drop(1)
        val pillars = listOf(ec.year to ec.yearWuXing, ec.month to ec.monthWuXing, ec.day to ec.dayWuXing, ec.time to ec.timeWuXing)
        val childhood = yun.daYun[0].xiaoYun
        return ChartResult(
            gender = gender, dateType = dateType, birthTime = moment,
            summary = ChartSummary(
                gender = if (gender == "女") "坤造" else "乾造", zodiac = lunar.yearShengXiaoExact,
                gregorianDatetime = lunar.solar.toYmdHms(), lunarDatetime = "${lunar} ${lunar.timeZhi}时",
                solarTerms = term(lunar.getPrevJie(true)), taiyuan = "${ec.taiYuan}（${ec.taiYuanNaYin}）",
                minggong = "${ec.mingGong}（${ec.mingGongNaYin}）", wuxing = pillars.joinToString(" ") { it.second },
                startYun = "出生后${yun.startYear}年${yun.startMonth}个月${yun.startDay}天起运",
                handoverYun = "${yun.startSolar.toYmd()}交运",
                changeYun = "逢${luck.first().startYear % 10}、${(luck.first().startYear + 5) % 10}年交脱",
            ),
            bazi = Bazi(Pillars(
                StemBranchInfo(ec.year, ec.yearNaYin, ec.yearShiShenGan, ec.yearHideGan, ec.yearShiShenZhi, ec.yearDiShi, shensha(ec, ec.yearZhi)),
                StemBranchInfo(ec.month, ec.monthNaYin, ec.monthShiShenGan, ec.monthHideGan, ec.monthShiShenZhi, ec.monthDiShi, shensha(ec, ec.monthZhi)),
                StemBranchInfo(ec.day, ec.dayNaYin, ec.dayShiShenGan, ec.dayHideGan, ec.dayShiShenZhi, ec.dayDiShi, shensha(ec, ec.dayZhi)),
                StemBranchInfo(ec.time, ec.timeNaYin, ec.timeShiShenGan, ec.timeHideGan, ec.timeShiShenZhi, ec.timeDiShi, shensha(ec, ec.timeZhi)),
            )),
            dayun = Dayun(luck.map { DayunItem(it.startAge, it.startYear, it.ganZhi) }),
            xiaoyun = Xiaoyun(
                childhood.map { LunarUtil.SHI_SHEN_GAN[ec.dayGan + it.ganZhi.take(1)].orEmpty() },
                childhood.map { it.ganZhi }, childhood.map { it.age },
            ),
            startYun = StartYun(
                "${yun.startYear}年${yun.startMonth}个月${yun.startDay}天", yun.startSolar.toYmdHms(),
                if (yun.isForward) "阳男阴女，顺排" else "阴男阳女，逆排",
            ),
            solarTerms = SolarTerms(term(lunar.getPrevJieQi(true)), term(lunar.getNextJieQi(true))),
            boneWeight = BoneWeight("", ""),
            wuxing = pillars.flatMap { (gz, wx) -> gz.indices.map { WuxingName(wx[it].toString(), gz[it].toString()) } },
        )
    }

    /** The flow years (流年) from birth through the tenth luck pillar, numbered in order. */
    fun flowYears(gender: String, dateType: String, moment: String): List<BaziTreeItem> =
        yun(gender, dateType, moment).getDaYun(11).flatMap { it.liuNian.toList() }
            .mapIndexed { i, year -> BaziTreeItem(year.ganZhi, year.age.toDouble(), year.year, i + 1) }

    private fun yearGanZhi(year: Int) = Solar.fromYmd(year, 6, 1).lunar.yearInGanZhiExact

    /** Month 1 is the 寅 month that starts at 立春 of [year]. */
    private fun monthGanZhi(year: Int, month: Int) =
        Solar.fromYmd(year, 2, 20).next(month * 30 - 30).lunar.monthInGanZhiExact

    fun flowMonths(year: Int): List<BaziTreeItem> =
        (1..12).map { BaziTreeItem(monthGanZhi(year, it), year = year, month = it) }

    /** The days of a flow month: from its 节 to the next, numbered from 1. */
    fun flowDays(year: Int, month: Int): List<BaziTreeItem> {
        val yearGz = yearGanZhi(year)
        val monthGz = monthGanZhi(year, month)
        return (0 until 430).map { Solar.fromYmdHms(year, 1, 1, 12, 0, 0).next(it) }
            .filter { it.lunar.yearInGanZhiExact == yearGz && it.lunar.monthInGanZhiExact == monthGz }
            .mapIndexed { i, day -> BaziTreeItem(day.lunar.dayInGanZhiExact, year = day.year, idx = i + 1, month = day.month) }
    }
}
