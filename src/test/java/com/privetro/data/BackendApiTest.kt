/*
 * Plain JUnit tests of BackendApi against BackendStub through ApiClientHolder.api. signIn
 * registers an account named after the test and stores its token in AnalysisUtils.authKey before
 * the calls. ApiClientHolder.unwrap takes the payload out of each reply. The tests cover notes,
 * records, whole versus streamed analysis, divination, the GanZhi of a moment, credits and
 * payment, licence refusal, and app information.
 */
package com.privetro.data

import app.cachedb.AiAnalysisClient
import app.cachedb.ApiClientHolder
import app.feature.AuthRepository
import app.report.AnalysisUtils
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.ApiException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.BackendStub
import stubs.grantCredits

/** One test per endpoint family of BackendApi against the stand-in in stubs/. */
class BackendApiTest {
    /**
     * Touching BackendStub.shared first makes the backend exist before the API client is read.
     */
    private val api = BackendStub.shared.let { ApiClientHolder.api }

    private suspend fun signIn(account: String): String =
        AuthRepository(api).register(account, "pw", account).token.also { AnalysisUtils.authKey = it }

    @Test
    fun notesAreKeptPerChart() = runBlocking {
        signIn("notes")
        val note = ApiClientHolder.unwrap(api.saveNote(NoteCreateRequest("1990-05-12 08:30", "2024-01-01", "搬家")))
        ApiClientHolder.unwrap(api.saveNote(NoteCreateRequest("2000-01-01 00:00", "2024-01-02", "other")))
        // Only the note saved for that chart key comes back.
        assertEquals(listOf(note), ApiClientHolder.unwrap(api.listNotes("1990-05-12 08:30")))
        ApiClientHolder.unwrap(api.deleteNote(note.id))
        ApiClientHolder.unwrap(api.clearNotes(null))
        // After clearNotes(null), listing with a null key is expected to return no notes.
        assertEquals(emptyList<NoteItem>(), ApiClientHolder.unwrap(api.listNotes(null)))
    }

    @Test
    fun recordsAreSavedListedAndDeleted() = runBlocking {
        signIn("records")
        val saved = ApiClientHolder.unwrap(api.saveRecord(RecordSaveRequest("张三 1990-5-12", "张三", "bazi", "1990年5月12日", "{}")))
        val page = ApiClientHolder.unwrap(api.listRecords(1, 20)).jsonObject
        // The page is a JSON object with "list" and "total"; the list is decoded into
        // ChartRecordItem values.
        val list = ApiClientHolder.json.decodeFromJsonElement(ListSerializer(ChartRecordItem.serializer()), page["list"]!!)
        assertEquals(listOf(saved.id to "张三 1990-5-12"), list.map { it.id to it.chartName })
        ApiClientHolder.unwrap(api.deleteRecord(saved.id))
        // "total" is compared as the primitive's text, "0".
        assertEquals("0", ApiClientHolder.unwrap(api.listRecords(1, 20)).jsonObject["total"]!!.jsonPrimitive.content)
    }

    @Test
    fun streamedAnalysisArrivesWholeAndDivinationIsRead() = runBlocking {
        val token = signIn("ai")
        // Credits are granted, because these analysis calls are charged.
        BackendStub.shared.grantCredits("ai", 3)
        val request = AiAnalyzeRequest(7, "{}", category = "career")
        val whole = ApiClientHolder.unwrap(api.analyze(request)).jsonPrimitive.content
        // The chunks of the streamed analysis, joined, must equal the whole text from the plain
        // endpoint.
        assertEquals(whole, AiAnalysisClient.analyze(token, request).toList().joinToString(""))
        assertTrue(AiAnalysisClient.analyzeDivination(token, DivinationAnalyzeRequest("求财", "{}")).contains("求财"))
    }

    @Test
    fun ganZhiOfAMoment() = runBlocking {
        val info = ApiClientHolder.unwrap(api.getGanZhi(GanZhiRequest("2024-05-12 10:30:00")))
        // The expected year, month and day pillars, day stem, lunar month and day, and current
        // solar term for that moment.
        assertEquals(listOf("甲辰", "己巳", "丙子", "丙"), listOf(info.yearGanZhi, info.monthGanZhi, info.dayGanZhi, info.dayGan))
        assertEquals(listOf(4, 5), listOf(info.lunarMonth, info.lunarDay))
        assertEquals("立夏", info.currentTerm?.name)
    }

    @Test
    fun billingStandsInAndLicencesAreRefused() = runBlocking {
        val token = signIn("billing")
        // A fresh account's balance equals a default-built CreditBalanceResponse.
        assertEquals(CreditBalanceResponse(), ApiClientHolder.unwrap(api.getCreditBalance()))
        val page = ApiClientHolder.unwrap(api.getPaymentConfig()).fakaUrl
        // The payment page must answer 200 to a separate OkHttpClient; use closes the response.
        assertEquals(200, OkHttpClient().newCall(Request.Builder().url(page).build()).execute().use { it.code })
        // If activateLicence throws nothing, the cast of null fails the test.
        val refused = runCatching { AnalysisUtils.activateLicence(token, "CODE") }.exceptionOrNull() as ApiException
        assertEquals("激活码无效", ApiClientHolder.errorMessage(refused))
    }

    @Test
    fun appInformation() = runBlocking {
        // With no latestVersion set by a test, the backend reports 1.6.5.
        assertEquals("1.6.5", AnalysisUtils.fetchLatestVersion()?.versionName)
        assertTrue(ApiClientHolder.unwrap(api.getLatestAnnouncement()).title.isNotEmpty())
        assertTrue(AnalysisUtils.fetchNameWuxing("李白").startsWith("李白"))
    }
}
