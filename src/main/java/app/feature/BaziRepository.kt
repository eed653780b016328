package app.feature

import app.cache.CacheDao
import app.cachedb.ApiClientHolder
import com.privetro.data.BaziRetrofitApi
import com.privetro.data.ChartResult
import com.privetro.data.LanxingBaziRequest
import com.privetro.data.LanxingBaziTextRequest
import com.privetro.data.SolarRequest
import com.privetro.data.local.ChartCacheEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * BaZi charts from api.php, kept in chart_cache: a chart once computed for a birth moment, gender
 * and calendar is read back from there. A date in a lunar leap month goes as date type "lunar_leap".
 */
class BaziRepository(val api: BaziRetrofitApi, private val dao: CacheDao) {
    /** gender 1 is male, 0 female; name is the form's, not part of the cached chart but given to it. */
    suspend fun calculate(name: String, gender: Int, location: String?, request: SolarRequest): ChartResult {
        val date = "%04d-%02d-%02d".format(request.year, request.month, request.day)
        val time = "%02d:%02d".format(request.hour, request.minute)
        val genderText = if (gender == 1) "男" else "女"
        val dateType = if (!request.isLunar) "solar" else if (request.isLeapMonth) "lunar_leap" else "lunar"
        val key = "$date $time $genderText $dateType"
        dao.get(key)?.let { return ApiClientHolder.json.decodeFromString(ChartResult.serializer(), it.chartJson).copy(name = name) }
        val place = location.orEmpty()
        val chart = coroutineScope {
            val tree = async { api.calculate(LanxingBaziRequest(date = date, time = time, location = place, trueSolarTime = false, gender = genderText, dateType = dateType)) }
            val text = async { api.calculateText(LanxingBaziTextRequest(date = date, time = time, location = place, trueSolarTime = false, gender = genderText, dateType = dateType)) }
            ApiClientHolder.json.decodeFromString(ChartResult.serializer(), ApiClientHolder.unwrap(text.await()))
                .copy(treeItems = ApiClientHolder.unwrap(tree.await()))
        }
        dao.upsert(ChartCacheEntity(key, ApiClientHolder.json.encodeToString(ChartResult.serializer(), chart), System.currentTimeMillis()))
        return chart.copy(name = name)
    }
}
