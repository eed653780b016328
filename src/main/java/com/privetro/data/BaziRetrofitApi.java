package com.privetro.data;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All four calls post to the same api.php endpoint; only the request body type differs between
 * them.
 */
public interface BaziRetrofitApi {
    @POST("api.php")
    Object calculate(@Body LanxingBaziRequest lanxingBaziRequest, Continuation<? super LanxingApiResponse<List<BaziTreeItem>>> continuation);

    @POST("api.php")
    Object calculateYear(@Body LanxingBaziYearRequest lanxingBaziYearRequest, Continuation<? super LanxingApiResponse<List<BaziTreeItem>>> continuation);

    @POST("api.php")
    Object calculateMonth(@Body LanxingBaziMonthRequest lanxingBaziMonthRequest, Continuation<? super LanxingApiResponse<List<BaziTreeItem>>> continuation);

    /**
     * Unlike the other calls, this one returns a single String payload instead of a list of tree
     * items.
     */
    @POST("api.php")
    Object calculateText(@Body LanxingBaziTextRequest lanxingBaziTextRequest, Continuation<? super LanxingApiResponse<String>> continuation);
}
