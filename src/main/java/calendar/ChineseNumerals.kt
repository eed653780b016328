package calendar

/** Chinese numerals and lunar-calendar names of the chart form. */
object ChineseNumerals {
    @JvmField
    val names: List<String> = listOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    private val months = listOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")

    /** The leap month of each lunar year 1900..2100 in hex, 0 for none. */
    private const val LEAP_MONTHS = "800500400206005002070050040020600500307006004002070050030800600400307005004080060040a0060050030800500400207005004090060040020600500" +
        "30b0060050020700500308006004003070050040800600400307005004080060040020"

    /** The number of the lunar year's leap month, 0 when it has none (or lies outside 1900..2100). */
    @JvmStatic
    fun leapMonthOf(year: Int): Int = LEAP_MONTHS.getOrNull(year - 1900)?.digitToInt(16) ?: 0

    /** 1..10 as 一..十. */
    @JvmStatic
    fun digitName(n: Int): String = names[n - 1]

    /** A lunar month without its 月: 正, 二 .. 冬, 腊. */
    @JvmStatic
    fun monthName(month: Int): String = months[month - 1]

    /** A year with its stem and branch, as 1984甲子. */
    @JvmStatic
    fun yearName(year: Int): String =
        "$year" + "甲乙丙丁戊己庚辛壬癸"[Math.floorMod(year - 4, 10)] + "子丑寅卯辰巳午未申酉戌亥"[Math.floorMod(year - 4, 12)]
}
