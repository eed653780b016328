package util

/** Names of a hexagram's lines. */
object LineNames {
    /** A line's title by its position (1 = bottom) and kind: 初九, 六二 … 上六. */
    @JvmStatic
    fun lineTitle(position: Int, isYang: Boolean): String {
        val number = if (isYang) "九" else "六"
        return when (position) {
            1 -> "初$number"
            6 -> "上$number"
            else -> number + "二三四五"[position - 2]
        }
    }
}
