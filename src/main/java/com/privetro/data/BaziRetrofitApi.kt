/*
 * Declares the api.php endpoint, which FlowTreeLoader builds against ApiClientHolder.baseUrl;
 * every call posts to one path, and the body's action field picks the work.
 */
package com.privetro.data;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BaziRetrofitApi {
    @POST("api.php")
    suspend fun calculate(@Body lanxingBaziRequest: LanxingBaziRequest): LanxingApiResponse<List<BaziTreeItem>>

    @POST("api.php")
    suspend fun calculateYear(@Body lanxingBaziYearRequest: LanxingBaziYearRequest): LanxingApiResponse<List<BaziTreeItem>>

    @POST("api.php")
    suspend fun calculateMonth(@Body lanxingBaziMonthRequest: LanxingBaziMonthRequest): LanxingApiResponse<List<BaziTreeItem>>

    /**
     * The data here is the chart as JSON text, which must be parsed a second time.
     */
    @POST("api.php")
    suspend fun calculateText(@Body lanxingBaziTextRequest: LanxingBaziTextRequest): LanxingApiResponse<String>
}
