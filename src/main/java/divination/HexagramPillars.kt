/*
 * Builds the Najia layout of all sixty-four hexagrams from fixed tables, once, when the object is
 * first used. Each palaceOrder entry is split into its lower and upper trigram through
 * hexagramTable. Each is then given branches, stems, kinship and shi/ying lines, and stored in
 * pillars, which is also indexed by name and by the joined trigram codes. Per-reading fields are
 * left blank at build time; annotate fills them from day, month, void and moving-line inputs after
 * attaching hidden lines from the palace's pure hexagram. Object properties initialise top to
 * bottom, so every table pillars reads must stay declared above it.
 */
package divination

/**
 * 八宫六十四卦查表与纳甲装卦。
 */
object HexagramPillars {

    // ---- 八卦五行 ----
    val trigramElements = mapOf(
        "乾" to "金", "兑" to "金",
        "坎" to "水",
        "艮" to "土", "坤" to "土",
        "震" to "木", "巽" to "木",
        "离" to "火"
    )

    // ---- 地支五行 ----
    private val branchElements: Map<String, String> = WuXingRelations.branchElements

    // ---- 八卦纳支：内卦取前三支，外卦取后三支 ----
    private val branchRing = mapOf(
        "乾" to listOf("子","寅","辰","午","申","戌"),
        "坎" to listOf("寅","辰","午","申","戌","子"),
        "艮" to listOf("辰","午","申","戌","子","寅"),
        "震" to listOf("子","寅","辰","午","申","戌"),
        "巽" to listOf("丑","亥","酉","未","巳","卯"),
        "离" to listOf("卯","丑","亥","酉","未","巳"),
        "坤" to listOf("未","巳","卯","丑","亥","酉"),
        "兑" to listOf("巳","卯","丑","亥","酉","未")
    )

    // ---- 八卦纳干：(内卦天干, 外卦天干) ----
    private val trigramStems = mapOf("乾" to ("甲" to "壬"), "坤" to ("乙" to "癸"), "震" to ("庚" to "庚"),
        "巽" to ("辛" to "辛"), "坎" to ("戊" to "戊"), "离" to ("己" to "己"),
        "艮" to ("丙" to "丙"),  "兑" to ("丁" to "丁"))

    // ---- 三爻编码 ↔ 卦名 ----
    private val codeToTrigram = mapOf(
        "777" to "乾", "778" to "兑", "787" to "离", "788" to "震",
        "877" to "巽", "878" to "坎", "887" to "艮", "888" to "坤"
    )
    /**
     * Inverse of codeToTrigram; the eight names are distinct, so no key is lost and pillarsByCode
     * can turn a trigram name back into its code.
     */
    private val trigramToCode = codeToTrigram.entries.associate { it.value to it.key }

    // ---- 六十四卦表 ----
    // 行为上卦、列为下卦，次序同 trigrams。
    val trigrams = "乾兑离震巽坎艮坤".map { it.toString() }
    /**
     * findPair reads this grid as row = upper trigram and column = lower trigram, both indexed
     * through trigrams. For example, 讼 sits in row 0 and column 5, so it resolves to lower 坎 and
     * upper 乾.
     */
    val hexagramTable: List<List<String>> = listOf(
        listOf("乾", "履", "同人", "无妄", "姤", "讼", "遁", "否"),  // 上乾
        listOf("夬", "兑", "革",  "随", "大过", "困", "咸", "萃"),  // 上兑
        listOf("大有", "睽", "离", "噬嗑", "鼎", "未济", "旅", "晋"),// 上离
        listOf("大壮", "归妹", "丰", "震", "恒", "解", "小过", "豫"), // 上震
        listOf("小畜", "中孚", "家人", "益", "巽", "涣", "渐", "观"), // 上巽
        listOf("需", "节", "既济", "屯", "井", "坎", "蹇", "比"),    // 上坎
        listOf("大畜", "损", "贲", "颐", "蛊", "蒙", "艮", "剥"),    // 上艮
        listOf("泰",  "临", "明夷", "复", "升", "师", "谦", "坤")     // 上坤
    )

    // ---- 卦象自然物 ----
    private val trigramNatures = mapOf("乾" to "天", "兑" to "泽", "离" to "火", "震" to "雷",
        "巽" to "风", "坎" to "水", "艮" to "山", "坤" to "地")

    // ---- 宫内卦序 → 世爻位置 ----
    private val shiPositions = mapOf(
        1 to 6, 2 to 1, 3 to 2, 4 to 3, 5 to 4, 6 to 5,
        7 to 4, 8 to 3
    )

    // ---- 宫内卦序名 ----
    private val shiLabels = listOf("本宫","一世","二世","三世","四世","五世","游魂","归魂")

    // ---- 五行生克 ----
    private val generating = WuXingRelations.generating
    /**
     * The generating and overcoming maps hold one target per element, and both infix helpers below
     * compare against that single entry.
     */
    private val overcoming = WuXingRelations.overcoming

    /**
     * True only when the map's entry for this element equals other; an element missing from the
     * map never generates anything.
     */
    private infix fun String.generates(other: String): Boolean = generating[this] == other
    private infix fun String.overcomes(other: String): Boolean = overcoming[this] == other

    // ---- 六神（按日干起） ----
    private val godNames = listOf("青龙","朱雀","勾陈","螣蛇","白虎","玄武")

    // ---- 八宫卦序：(卦名, 本宫, 宫内序号) ----
    private val palaceOrder = listOf(
        // 乾宫
        Triple("乾", "乾", 1), Triple("姤", "乾", 2), Triple("遁", "乾", 3), Triple("否", "乾", 4),
        Triple("观", "乾", 5), Triple("剥", "乾", 6), Triple("晋", "乾", 7), Triple("大有", "乾", 8),
        // 坎宫
        Triple("坎", "坎", 1), Triple("节", "坎", 2), Triple("屯", "坎", 3), Triple("既济", "坎", 4),
        Triple("革", "坎", 5), Triple("丰", "坎", 6), Triple("明夷", "坎", 7), Triple("师", "坎", 8),
        // 艮宫
        Triple("艮", "艮", 1), Triple("贲", "艮", 2), Triple("大畜", "艮", 3), Triple("损", "艮", 4),
        Triple("睽", "艮", 5), Triple("履", "艮", 6), Triple("中孚", "艮", 7), Triple("渐", "艮", 8),
        // 震宫
        Triple("震", "震", 1), Triple("豫", "震", 2), Triple("解", "震", 3), Triple("恒", "震", 4),
        Triple("升", "震", 5), Triple("井", "震", 6), Triple("大过", "震", 7), Triple("随", "震", 8),
        // 巽宫
        Triple("巽", "巽", 1), Triple("小畜", "巽", 2), Triple("家人", "巽", 3), Triple("益", "巽", 4),
        Triple("无妄", "巽", 5), Triple("噬嗑", "巽", 6), Triple("颐", "巽", 7), Triple("蛊", "巽", 8),
        // 离宫
        Triple("离", "离", 1), Triple("旅", "离", 2), Triple("鼎", "离", 3), Triple("未济", "离", 4),
        Triple("蒙", "离", 5), Triple("涣", "离", 6), Triple("讼", "离", 7), Triple("同人", "离", 8),
        // 坤宫
        Triple("坤", "坤", 1), Triple("复", "坤", 2), Triple("临", "坤", 3), Triple("泰", "坤", 4),
        Triple("大壮", "坤", 5), Triple("夬", "坤", 6), Triple("需", "坤", 7), Triple("比", "坤", 8),
        // 兑宫
        Triple("兑", "兑", 1), Triple("困", "兑", 2), Triple("萃", "兑", 3), Triple("咸", "兑", 4),
        Triple("蹇", "兑", 5), Triple("谦", "兑", 6), Triple("小过", "兑", 7), Triple("归妹", "兑", 8)
    )

    // ---- 按八宫卦序装出六十四卦纳甲 ----

    val pillars: List<Najia> = buildList {
        // The list is filled in palaceOrder sequence, eight hexagrams per palace, so pillars keeps
        // palace order rather than table order.
        for (entry in palaceOrder) {
            val (name, palace, shi) = entry
            // An unknown name throws here, which fails object initialisation rather than a later
            // lookup.
            val (lower, upper) = findPair(name)
                ?: error("缺少「$name」的上下卦定义")
            val lowerB = branchRing[lower] ?: error("未知的下卦：$lower")
            val upperB = branchRing[upper] ?: error("未知的上卦：$upper")

            val bothRings = lowerB.take(3) + upperB.drop(3)

            val lowerStem = trigramStems[lower]?.first ?: ""
            val upperStem = trigramStems[upper]?.second ?: ""
            val tianGans = List(3) { lowerStem } + List(3) { upperStem }

            // Kinship for every line is measured against the palace's element, not the hexagram's
            // own trigrams.
            val palaceWuXing = trigramElements[palace]!!
            val shiLine = shiPositions[shi]!!
            // Ying always sits three lines from shi, wrapping within 1–6. Shi 6 gives 8 % 6 + 1 =
            // 3, shi 1 gives 4, and shi 4 gives 1.
            val yingLine = (shiLine + 2) % 6 + 1

            // Only the static Najia fields are set here; six god, void, month, day and shen sha
            // fields stay blank until annotate copies the line.
            val lines = bothRings.mapIndexed { idx, branch ->
                val lineNo = idx + 1
                val tianGan = tianGans[idx]
                LineNajia(
                    diZhi = branch,
                    diZhiWuXing = branchElements[branch] ?: "",
                    liuQin = kinshipOf(palaceWuXing, branch),
                    isShi = lineNo == shiLine,
                    isYing = lineNo == yingLine,
                    liuShen = "",
                    isXunKong = false,
                    tianGan = tianGan,
                    fuShen = null,
                    monthState = "",
                    isMonthPo = false,
                    dayRelation = "",
                    daySpecial = "",
                    shenSha = emptyList()
                )
            }

            // Index is ordinal minus one, so ordinal 7 labels the hexagram 游魂 and 8 labels it 归魂.
            val shiLabel = shiLabels.getOrElse(shi - 1) { "" }

            // shiGod stays empty, while shiGodName carries the ordinal label.
            add(Najia(
                guaMing = name,
                guaGong = palace,
                guaWuXing = palaceWuXing,
                shiYaoNumber = shiLine,
                yingYaoNumber = yingLine,
                lines = lines,
                shiGod = "",
                shiGodName = shiLabel,
                trigramLabel = "下${lower}上${upper}",
                palaceName = palace
            ))
        }
    }

    // ---- 查询映射 ----

    val pillarsByName: Map<String, Najia> = pillars.associateBy { it.guaMing }

    // 键为下卦与上卦三爻编码相接
    val pillarsByCode: Map<String, Najia> = pillars.associateBy { n ->
        val (lower, upper) = findPair(n.guaMing)!!
        "${trigramToCode[lower]!!}${trigramToCode[upper]!!}"
    }

    // ---- 六亲 ----

    fun kinshipOf(palaceWuXing: String, branch: String): String {
        // A branch with no known element falls back to 兄弟, the same result as a matching element.
        val branchWx = branchElements[branch] ?: return "兄弟"
        if (branchWx == palaceWuXing) return "兄弟"
        // Checks run in a fixed order: palace generates branch gives 子孙, branch generates palace
        // gives 父母, branch overcomes palace gives 官鬼, and palace overcomes branch gives 妻财.
        return when {
            palaceWuXing generates branchWx -> "子孙"
            branchWx generates palaceWuXing -> "父母"
            branchWx overcomes palaceWuXing -> "官鬼"
            palaceWuXing overcomes branchWx -> "妻财"
            else          -> "兄弟"
        }
    }

    // ---- 伏神：本宫纯卦中本卦所缺的六亲 ----

    private fun Najia.addFuShen(): Najia {
        // Palace names equal their pure hexagram names, so this fetches the palace's first-ordinal
        // layout; an unknown palace leaves the hexagram untouched.
        val fuShenPillar = pillarsByName[guaGong] ?: return this
        // Collects every kinship already present anywhere in the hexagram, so a kinship counts as
        // missing only if no line carries it.
        val usedQin = lines.map { it.liuQin }.toSet()
        val mapped = lines.mapIndexed { i, line ->
            val pureLine = fuShenPillar.lines.getOrNull(i)
            // Each position whose pure-hexagram line has a missing kinship gets that line as its
            // hidden line. A pure hexagram contains all its own kinships, so it never receives
            // any.
            if (pureLine != null && pureLine.liuQin !in usedQin) {
                line.copy(fuShen = FuShen(i + 1, pureLine.liuQin, pureLine.tianGan, pureLine.diZhi, pureLine.diZhiWuXing))
            } else {
                // Clearing explicitly means re-annotating an already annotated Najia cannot leave
                // stale hidden lines.
                line.copy(fuShen = null)
            }
        }
        return this.copy(lines = mapped)
    }

    /**
     * 给每一爻标注伏神、六神、旬空、月建旺衰、月破、日辰关系、暗动日破与神煞。
     * @param dayGanZhi   当日干支
     * @param dayZhi      当日地支
     * @param xunKong     旬空地支
     * @param monthZhi    月建地支
     * @param movingLines 动爻 1~6
     */
    fun Najia.annotate(
        dayGanZhi: String,
        dayZhi: String,
        xunKong: String,
        monthZhi: String,
        movingLines: Collection<Int>
    ): Najia {
        // 只保留旬空串中的地支
        val xunKongBranches = buildString {
            // Characters of xunKong that are not known branches, such as separators or stems, are
            // dropped. The later contains check then only matches branch characters.
            for (ch in xunKong) {
                if (branchElements.containsKey(ch.toString())) append(ch)
            }
        }
        val moving = movingLines.toSet()
        // Hidden lines are attached first so that the per-line copies below keep them.
        val withFuShen: Najia = addFuShen()
        return withFuShen.copy(lines = withFuShen.lines.mapIndexed { idx, najiaLine ->
            val lineNo = idx + 1
            val diZhi = najiaLine.diZhi

            val monthWx = WuXingRelations.elementOf(monthZhi)
            val lineWx = WuXingRelations.elementOf(diZhi)
            // Seasonal strength of a line compared with the month element: same element gives 旺,
            // month generating line gives 相, line generating month gives 休, line overcoming month
            // gives 囚, month overcoming line gives 死. The result is empty if either element is
            // unknown.
            val monthState = if (monthWx.isNotEmpty() && lineWx.isNotEmpty()) {
                when {
                    lineWx == monthWx -> "旺"
                    monthWx generates lineWx -> "相"
                    lineWx generates monthWx -> "休"
                    lineWx overcomes monthWx -> "囚"
                    monthWx overcomes lineWx -> "死"
                    else -> ""
                }
            } else ""
            val liuShen = if (lineNo in 1..6) {
                val dayStemsIndex = when (dayGanZhi.trim().take(1)) {
                    "甲", "乙" -> 0
                    "丙", "丁" -> 1
                    "戊"      -> 2
                    "己"      -> 3
                    "庚", "辛" -> 4
                    "壬", "癸" -> 5
                    else     -> null
                }
                if (dayStemsIndex == null) "" else godNames[(dayStemsIndex + lineNo - 1)%6]
            }

            else ""

            val xunKongMark = xunKongBranches.contains(diZhi)
            // Month clash marks the line as month-broken regardless of its seasonal strength.
            val monthClash = monthZhi isClash diZhi
            val dayWx = WuXingRelations.elementOf(dayZhi)
            val dayRelation = if (dayWx.isNotEmpty() && lineWx.isNotEmpty()) {
                val dayBranch = dayZhi.trim().take(1)
                val diZhiBranch = diZhi.trim().take(1)
                // Branch identity and clash/combination are tested before element relations, so a
                // clashing pair reports 日冲 even when its elements also relate.
                when {
                    dayBranch == diZhiBranch -> "临日"
                    dayBranch isClash diZhiBranch -> "日冲"
                    dayBranch isCombine diZhiBranch -> "日合"
                    dayWx == lineWx -> "比和"
                    dayWx generates lineWx -> "日生"
                    dayWx overcomes lineWx -> "日克"
                    lineWx generates dayWx -> "日泄"
                    lineWx overcomes dayWx -> "日耗"
                    else -> ""
                }
            } else ""
            val isMovingLine = lineNo in moving
            val daySpecial = when {
                // Only clashed lines get a special mark. A moving line becomes 冲散, a static line
                // that is 休, 囚 or 死 becomes 日破, and a static line that is 旺 or 相 becomes 暗动.
                dayZhi isClash diZhi -> if (isMovingLine) "冲散" else when (monthState) {
                    "休", "囚", "死" -> "日破"
                    "旺", "相"  -> "暗动"
                    else                             -> ""
                }
                else -> ""

            }
            val branchKey = NobleTables.normalize(diZhi)
            // Each star is added at most once and in the order listed; a line whose branch
            // normalises to empty gets no stars.
            val shenSha = if (branchKey.isEmpty()) emptyList() else buildList {
                val tianYi = NobleTables.stemNobles[NobleTables.normalize(dayGanZhi)] ?: emptyList<String>()
                if (branchKey in tianYi) add("天乙贵人")
                // The first half of the day-branch pair yields 驿马 and the second half yields 桃花; a
                // missing pair compares as empty and matches nothing.
                if ((NobleTables.findYiMaTaoHua(dayZhi)?.first.orEmpty()) == branchKey) add("驿马")
                if ((NobleTables.findYiMaTaoHua(dayZhi)?.second.orEmpty()) == branchKey) add("桃花")
                if ((NobleTables.wenChangBranches[NobleTables.normalize(dayGanZhi)].orEmpty()) == branchKey) add("文昌")
                if ((NobleTables.yangRenBranches[NobleTables.normalize(dayGanZhi)].orEmpty()) == branchKey) add("羊刃")
            }


            najiaLine.copy(
                liuShen = liuShen,
                isXunKong = xunKongMark,
                isMonthPo = monthClash,
                monthState = monthState,
                dayRelation = dayRelation,
                daySpecial = daySpecial,
                shenSha = shenSha
            )
        })
    }


    // ---- 冲合 ----

    private infix fun String.isClash(other: String): Boolean =
        Harmony.isClash(this, other)

    private infix fun String.isCombine(other: String): Boolean {
        // Identical, empty or non-branch strings are never a combination, even if combinePairs
        // were to list them.
        if (isEmpty() || other.isEmpty() || this == other) return false
        if (!(this in branchElements && other in branchElements)) return false
        val pairs = Harmony.combinePairs
        if (pairs.isEmpty()) return false
        // Pairs are matched in either order, so (a, b) also covers (b, a).
        return pairs.any { (a, b) -> (this == a && other == b) || (this == b && other == a) }
    }

    // ---- 卦名全称 ----

    fun formatLabel(binaryCode: String): String {
        val code = binaryCode.trim()
        if (code.isEmpty()) return ""
        // The trimmed input is looked up as a hexagram name; anything not in the table is returned
        // unchanged.
        val (xia, shang) = findPair(code) ?: return code
        // A doubled trigram reads as "X为nature", so 乾 becomes 乾为天. Otherwise the upper nature,
        // lower nature and name are joined, so 姤 becomes 天风姤.
        if (xia == shang) {
            val nature = trigramNatures[xia]
            if (nature != null) return "${xia}为$nature"
        } else {
            val upperNature = trigramNatures[shang]
            if (upperNature != null) {
                val lowerNature = trigramNatures[xia]
                if (lowerNature != null) return "$upperNature$lowerNature$code"
            }
        }
        return code
    }

    // 返回 (下卦, 上卦)
    fun findPair(hexagramName: String): Pair<String, String>? {
        // Scans rows in order and returns the first hit as (lower, upper). Each name appears once
        // in the table, so the scan order does not change the result.
        for ((idx, row) in hexagramTable.withIndex()) {
            val col = row.indexOf(hexagramName)
            if (col != -1) return Pair(trigrams[col], trigrams[idx])
        }
        return null
    }
}
