package com.privetro.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.b_2;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method is a Kotlin suspend function as seen from Java: the result arrives through the
 * trailing Continuation, and the returned Object is either that result or a suspension marker.
 * Paths are relative to the Retrofit base URL.
 */
public interface BackendApi {
    @POST("api/auth/register")
    Object register(@Body AuthRequest authRequest, Continuation<? super ApiResponse<AuthResponse>> continuation);

    @POST("api/auth/login")
    Object login(@Body AuthRequest authRequest, Continuation<? super ApiResponse<AuthResponse>> continuation);

    @GET("api/user/me")
    Object me(Continuation<? super ApiResponse<UserInfo>> continuation);

    @POST("api/notes")
    Object saveNote(@Body NoteCreateRequest noteCreateRequest, Continuation<? super ApiResponse<NoteItem>> continuation);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null birthTime sends no
     * birthTime filter at all.
     */
    @GET("api/notes")
    Object listNotes(@Query("birthTime") String birthTime, Continuation<? super ApiResponse<List<NoteItem>>> continuation);

    /**
     * The id is written into the URL path, so it must match the server's numeric note id.
     */
    @DELETE("api/notes/{id}")
    Object deleteNote(@Path("id") long id, Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * "clear" is a fixed path segment, and birthTime is sent as a query parameter the same way as
     * in listNotes.
     */
    @DELETE("api/notes/clear")
    Object clearNotes(@Query("birthTime") String birthTime, Continuation<? super ApiResponse<Unit>> continuation);

    @POST("api/records")
    Object saveRecord(@Body RecordSaveRequest recordSaveRequest, Continuation<? super ApiResponse<ChartRecordItem>> continuation);

    /**
     * Paging is passed as page and pageSize query parameters.
     */
    @GET("api/records")
    Object listRecords(@Query("page") int page, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<b_2>> continuation);

    @DELETE("api/records/{id}")
    Object deleteRecord(@Path("id") long id, Continuation<? super ApiResponse<Unit>> continuation);

    @POST("api/ai/analyze")
    Object analyze(@Body AiAnalyzeRequest aiAnalyzeRequest, Continuation<? super ApiResponse<b_2>> continuation);

    @GET("api/dict/name-wuxing")
    Object getNameWuxing(@Query("name") String name, Continuation<? super ApiResponse<NameWuxingInfo>> continuation);

    @POST("api/divination/analyze")
    Object analyzeDivination(@Body DivinationAnalyzeRequest divinationAnalyzeRequest, Continuation<? super ApiResponse<b_2>> continuation);

    @POST("api/divination/ganzhi")
    Object getGanZhi(@Body GanZhiRequest ganZhiRequest, Continuation<? super ApiResponse<GanZhiInfo>> continuation);

    @GET("api/credit/balance")
    Object getCreditBalance(Continuation<? super ApiResponse<CreditBalanceResponse>> continuation);

    @GET("api/credit/packages")
    Object getCreditPackages(Continuation<? super ApiResponse<List<CreditPackage>>> continuation);

    @GET("api/payment/config")
    Object getPaymentConfig(Continuation<? super ApiResponse<PaymentConfig>> continuation);

    @POST("api/licences/activate")
    Object activateLicence(@Body LicenceActivateRequest licenceActivateRequest, Continuation<? super ApiResponse<LicenceActivateResponse>> continuation);

    @GET("api/app/version/latest")
    Object getLatestVersion(Continuation<? super ApiResponse<AppVersionInfo>> continuation);

    @GET("api/announcement/latest")
    Object getLatestAnnouncement(Continuation<? super ApiResponse<AnnouncementResponse>> continuation);
}
