/*
 * Declares the app's own backend endpoints for Retrofit, each answering in the ApiResponse
 * envelope of code, message and data. Callers such as RecordDeleteApi pass the result through
 * ApiClientHolder.unwrap to get the data. None of these methods takes a token; RecordDeleteApi
 * sets AnalysisUtils.authKey before it calls deleteRecord.
 */
package com.privetro.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method is a Kotlin suspend function: Retrofit sees its trailing Continuation and resumes
 * it with the decoded body.
 * Paths are relative to the Retrofit base URL.
 */
public interface BackendApi {
    @POST("api/auth/register")
    suspend fun register(@Body authRequest: AuthRequest): ApiResponse<AuthResponse>

    @POST("api/auth/login")
    suspend fun login(@Body authRequest: AuthRequest): ApiResponse<AuthResponse>

    @GET("api/user/me")
    suspend fun me(): ApiResponse<UserInfo>

    @POST("api/notes")
    suspend fun saveNote(@Body noteCreateRequest: NoteCreateRequest): ApiResponse<NoteItem>

    @GET("api/notes")
    suspend fun listNotes(@Query("birthTime") birthTime: String?): ApiResponse<List<NoteItem>>

    @DELETE("api/notes/{id}")
    suspend fun deleteNote(@Path("id") id: Long): ApiResponse<Unit>

    /**
     * A null birthTime sends no birthTime parameter here too.
     */
    @DELETE("api/notes/clear")
    suspend fun clearNotes(@Query("birthTime") birthTime: String?): ApiResponse<Unit>

    @POST("api/records")
    suspend fun saveRecord(@Body recordSaveRequest: RecordSaveRequest): ApiResponse<ChartRecordItem>

    /**
     * The data is a raw JsonElement, so the caller must decode the page contents itself.
     */
    @GET("api/records")
    suspend fun listRecords(@Query("page") page: Int, @Query("pageSize") pageSize: Int): ApiResponse<JsonElement>

    @DELETE("api/records/{id}")
    suspend fun deleteRecord(@Path("id") id: Long): ApiResponse<Unit>

    /**
     * The analysis data comes back as an undecoded JsonElement, as with analyzeDivination below.
     */
    @POST("api/ai/analyze")
    suspend fun analyze(@Body aiAnalyzeRequest: AiAnalyzeRequest): ApiResponse<JsonElement>

    @GET("api/dict/name-wuxing")
    suspend fun getNameWuxing(@Query("name") name: String): ApiResponse<NameWuxingInfo>

    @POST("api/divination/analyze")
    suspend fun analyzeDivination(@Body divinationAnalyzeRequest: DivinationAnalyzeRequest): ApiResponse<JsonElement>

    /**
     * The datetime sent is the device's local time, so the answer follows the phone's clock.
     */
    @POST("api/divination/ganzhi")
    suspend fun getGanZhi(@Body ganZhiRequest: GanZhiRequest): ApiResponse<GanZhiInfo>

    @GET("api/credit/balance")
    suspend fun getCreditBalance(): ApiResponse<CreditBalanceResponse>

    @GET("api/credit/packages")
    suspend fun getCreditPackages(): ApiResponse<List<CreditPackage>>

    @GET("api/payment/config")
    suspend fun getPaymentConfig(): ApiResponse<PaymentConfig>

    @POST("api/licences/activate")
    suspend fun activateLicence(@Body licenceActivateRequest: LicenceActivateRequest): ApiResponse<LicenceActivateResponse>

    @GET("api/app/version/latest")
    suspend fun getLatestVersion(): ApiResponse<AppVersionInfo>

    @GET("api/announcement/latest")
    suspend fun getLatestAnnouncement(): ApiResponse<AnnouncementResponse>
}
