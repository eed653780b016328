/*
 * The Chinese calendar and BaZi work of the backend stand-in (stubs/README.md), computed with the
 * Maven Central library cn.6tail:lunar: the gan-zhi of a moment (api/divination/ganzhi) and the
 * four api.php calculations (chart, flow years, flow months, flow days).
 */
package stubs

import com.nlf.calendar.JieQi
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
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
    /** "yyyy-MM-dd HH:mm[:ss]" as a solar or (dateType "lunar") a lunar moment. */
    private fun lunarOf(dateType: String, moment: String): Lunar {
        val n = moment.split('-', ' ', ':').map { it.toInt() } + listOf(0, 0, 0)
        return if (dateType == "lunar") Lunar.fromYmdHms(n[0], n[1], n[2], n[3], n[4], n[5])
        else Solar.fromYmdHms(n[0], n[1], n[2], n[3], n[4], n[5]).lunar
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
                StemBranchInfo(ec.year, ec.yearNaYin), StemBranchInfo(ec.month, ec.monthNaYin),
                StemBranchInfo(ec.day, ec.dayNaYin), StemBranchInfo(ec.time, ec.timeNaYin),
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
