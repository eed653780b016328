package divination

/**
 * 地支六冲与六合.
 */
object Harmony {
    private val clashPairs = listOf("子" to "午", "丑" to "未", "寅" to "申", "卯" to "酉", "辰" to "戌", "巳" to "亥")

    val combinePairs: List<Pair<String, String>> =
        listOf("子" to "丑", "寅" to "亥", "卯" to "戌", "辰" to "酉", "巳" to "申", "午" to "未")

    /** True when the two branches clash, in either order. */
    fun isClash(a: String, b: String): Boolean =
        clashPairs.any { (x, y) -> (a == x && b == y) || (a == y && b == x) }
}
