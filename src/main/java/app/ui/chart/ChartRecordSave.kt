package app.ui.chart

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cachedb.ApiClientHolder
import calendar.ChineseNumerals
import chartform.ChartController
import chartform.ChartFormState
import com.privetro.data.AuthSession
import com.privetro.data.ChartResult
import com.privetro.data.RecordSaveRequest
import records.RecordApi

suspend fun saveChartRecordSuspend(
    onResult: (ChartResult) -> Unit,
    authSession: AuthSession?,
    context: Context,
    recordType: String,
    controller: ChartController,
    state: State<ChartFormState>,
    selectedAction: MutableState<String>,
    isSaving: MutableState<Boolean>,
) {
    val result = state.value.lastResult ?: return
    // The last result is handed to onResult before the save checks, so callers get it even when
    // nothing is saved. Without a result nothing runs at all.
    onResult(result)
    // Only the "save" action persists the chart, and never twice at once
    if (selectedAction.value != "保存" || isSaving.value) return
    // Set before the try so that the finally always clears it. The login check sits inside the
    // try, so a missing session still resets isSaving and calls onSaveFinished.
    isSaving.value = true
    try {
        if (authSession == null) {
            Toast.makeText(context, "请先登录后保存记录", Toast.LENGTH_SHORT).show()
            return
        }
        val token = authSession.token
        // The record name adds year-month-day after the name, while shortName keeps only the name.
        // A blank name falls back to the same placeholder in both.
        val name = state.value.name.ifBlank { "未命名" } + " " + state.value.year + "-" + state.value.month + "-" + state.value.day
        val shortName = state.value.name.ifBlank { "未命名" }
        val birthText = formatBirthText(
            state.value.year,
            state.value.month,
            state.value.day,
            state.value.hour,
            state.value.minute,
            state.value.birthMode,
        )
        val resultJson = ApiClientHolder.json.encodeToString(
            ChartResult.serializer(),
            result
        )

        RecordApi.saveRecord(
            token,
            RecordSaveRequest(
                name,
                shortName,
                recordType,
                birthText,
                resultJson
            )
        )

        Toast.makeText(context, "排盘记录已保存", Toast.LENGTH_SHORT).show()
    } finally {
        controller.onSaveFinished()
        isSaving.value = false
    }
}

/** The birth moment as a record shows it: 公历 2000年1月1日 12:00, 农历 2020年闰四月初一 12:00. */
fun formatBirthText(year: Int, month: Int, day: Int, hour: Int, minute: Int, birthMode: String): String {
    val time = "%02d:%02d".format(hour, minute)
    if (birthMode == "solar") return "公历 ${year}年${month}月${day}日 $time"
    val leap = if (birthMode == "lunar_leap") "闰" else ""
    return "农历 ${year}年$leap${ChineseNumerals.monthName(month)}月${DateLabelFormatter("农历排盘", 0).invoke(day)} $time"
}
