/*
 * Runs BaziRepository.calculate through a Retrofit client on BackendStub's URL and an in-memory
 * Room database. The test checks the four pillars, the first luck and tree items, and the cache
 * entry the call leaves behind. It then passes the chart's gender, date type and birth time into
 * the year and month flow requests and checks the month and day tables that come back.
 */
package app.feature

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cachedb.ApiClientHolder
import com.privetro.data.BaziRetrofitApi
import com.privetro.data.LanxingBaziMonthRequest
import com.privetro.data.LanxingBaziYearRequest
import com.privetro.data.SolarRequest
import com.privetro.data.local.LunarDatabase
import kotlinx.coroutines.runBlocking
import network.JsonConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class BaziRepositoryTest {
    /**
     * JsonConverter is the project's converter, so every request and response in this test goes
     * through it to the stub.
     */
    private val api = Retrofit.Builder().baseUrl(BackendStub.shared.url).addConverterFactory(JsonConverter).build()
        .create(BaziRetrofitApi::class.java)

    @Test
    fun chartIsComputedCachedAndItsFlowTablesLoad() = runBlocking {
        // The in-memory database starts empty on every run, so the cache entry checked below can
        // only come from calculate.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LunarDatabase::class.java).build()
        val chart = BaziRepository(api, db.cacheDao()).calculate("张三", 1, "北京", SolarRequest(1990, 5, 12, 8, 30, false))
        val pillars = chart.bazi.pillars
        assertEquals(listOf("庚午", "辛巳", "丁丑", "甲辰"), listOf(pillars.year, pillars.month, pillars.day, pillars.hour).map { it.value })
        assertEquals("壬午", chart.luckItems.first().gz)
        assertEquals(1990 to "庚午", chart.treeItems.first().let { it.year to it.gz })
        // For SolarRequest(1990, 5, 12, 8, 30, false) and gender 1, the test expects the key to
        // hold the zero-padded date and time, then 男, then solar.
        assertNotNull(db.cacheDao().get("1990-05-12 08:30 男 solar"))

        val months = ApiClientHolder.unwrap(api.calculateYear(LanxingBaziYearRequest(gender = chart.gender, date_type = chart.dateType, birth_date = chart.birthTime, query_year = 2024)))
        // A year query returns the twelve months 1 to 12 in order, and the first one is 丙寅.
        assertEquals((1..12).toList() to "丙寅", months.map { it.month } to months.first().gz)
        val days = ApiClientHolder.unwrap(api.calculateMonth(LanxingBaziMonthRequest(gender = chart.gender, date_type = chart.dateType, birth_date = chart.birthTime, query_year = 2024, query_month = 4)))
        // The month query asks for month 4, but the first day item is expected to carry month 5,
        // with idx 1 and 己巳.
        assertEquals(Triple(1, 5, "己巳"), days.first().let { Triple(it.idx, it.month, it.gz) })
        db.close()
    }
}
