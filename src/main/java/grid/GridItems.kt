package grid

import app.cachedb.ApiClientHolder
import app.cachedb.ToolItem
import com.privetro.v2.R

/**
 * The toolbox's tools. Their pages are served under tools/ of the server the API uses (the original
 * pages and art are missing: the icons are placeholders).
 */
object GridItems {
    val items: List<ToolItem>
        get() = listOf(
            ToolItem("万年历", R.drawable.tool_calendar, ApiClientHolder.baseUrl + "tools/calendar"),
            ToolItem("姓名五行", R.drawable.tool_name, ApiClientHolder.baseUrl + "tools/name"),
            ToolItem("周公解梦", R.drawable.tool_dream, ApiClientHolder.baseUrl + "tools/dream"),
        )
}
