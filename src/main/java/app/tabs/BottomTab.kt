package app.tabs

import com.privetro.v2.R

/** The bottom bar's tabs, in bar order; [key] is the route a tab stands for and opens. */
enum class BottomTab(@JvmField val key: String, val label: String, val iconRes: Int) {
    CHART("chart", "八字", R.drawable.ic_tab_chart),
    RECORD("record", "记录", R.drawable.ic_tab_record),
    DIVINATION("divination", "六爻", 0),
    MINE("mine", "我的", R.drawable.ic_tab_mine);

    val route: String get() = key

    companion object {
        @JvmField val tabs: List<BottomTab> = entries.toList()
    }
}
