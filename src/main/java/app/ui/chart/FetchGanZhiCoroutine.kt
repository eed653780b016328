package app.ui.chart

import app.cachedb.ApiClientHolder
import com.privetro.data.GanZhiInfo
import com.privetro.data.GanZhiRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Requests the GanZhi info for the current time; returns null on any failure.
 */
internal suspend fun fetchGanZhiCoroutine(): GanZhiInfo? {
    // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    return try {
        ApiClientHolder.api.getGanZhi(GanZhiRequest(formatter.format(Date()))).data
    } catch (_: Throwable) { null }
}
