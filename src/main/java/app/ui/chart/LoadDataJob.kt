/*
 * Fills a Compose state with one value chosen by mode. Mode 0 loads the GanZhi data for the
 * current time. Any other mode loads a URL from the payment config and pairs it with a page title.
 * LoadDataJob wraps the function as a suspend lambda so it can be used as a coroutine body.
 */
package app.ui.chart

import androidx.compose.runtime.MutableState
import app.cachedb.ApiClientHolder
import com.privetro.data.GanZhiRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** LaunchedEffect 分支 */
internal suspend fun loadDataJob(
    mode: Int,
    mutableState: MutableState<Any?>,
) {
    when (mode) {
        // If the request or reading its data throws, nothing is written and the state keeps its
        // previous value.
        0 ->
            runCatching {
                val format =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
                ApiClientHolder.api.getGanZhi(GanZhiRequest(format)).data
            }.onSuccess {
                mutableState.value = it
            }
        1 -> {
            val url = runCatching {
                ApiClientHolder.unwrap(ApiClientHolder.api.getPaymentConfig()).fakaUrl
            }.getOrNull()
            // A failed request, a null URL or a blank URL all fall back to the fixed address, so
            // this branch always sets the state.
            val result = if (url?.isNotBlank() == true) url else "https://payments.example/shop"
            mutableState.value = Pair("购买VIP/AI分析积分", result)
        }
        else -> {
            val url = runCatching {
                ApiClientHolder.unwrap(ApiClientHolder.api.getPaymentConfig()).shopUrl
            }.getOrNull()
            val result = if (url?.isNotBlank() == true) url else "https://goods.example/shop"
            mutableState.value = Pair("龙门好物", result)
        }
    }
}

/** loadDataJob as the coroutine body LaunchAction launches (mode 1: the buy page, 2: the shop). */
class LoadDataJob(private val state: MutableState<Any?>, completion: Continuation<Unit>?, private val mode: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadDataJob(mode, state)
}
