package data

import app.cachedb.ApiClientHolder
import com.privetro.data.BaziRetrofitApi
import com.privetro.data.BaziTreeItem
import com.privetro.data.LanxingApiResponse
import com.privetro.data.LanxingBaziMonthRequest
import com.privetro.data.LanxingBaziYearRequest
import network.JsonConverter
import retrofit2.Retrofit

/**
 * The api.php tree rows of a chart after its flow years: the flow months of a year, or with a
 * month the days of that flow month.
 */
object FlowTreeLoader {
    private val api: BaziRetrofitApi by lazy {
        Retrofit.Builder().baseUrl(ApiClientHolder.baseUrl).addConverterFactory(JsonConverter).build()
            .create(BaziRetrofitApi::class.java)
    }

    suspend fun loadMonthItems(gender: String, dateType: String, birthTime: String, year: Int, month: Int?): List<BaziTreeItem> {
        val response: LanxingApiResponse<List<BaziTreeItem>> = if (month == null) {
            api.calculateYear(LanxingBaziYearRequest(gender = gender, date_type = dateType, birth_date = birthTime, query_year = year))
        } else {
            api.calculateMonth(LanxingBaziMonthRequest(gender = gender, date_type = dateType, birth_date = birthTime, query_year = year, query_month = month))
        }
        return ApiClientHolder.unwrap(response)
    }
}
