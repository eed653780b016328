/*
 * Serializes the analyze request to JSON and POSTs it asynchronously with a bearer token, asking
 * for an event stream. AiStreamCallback receives the response and writes into the producer scope.
 * Invoke stays suspended until the channel closes, then cancels the HTTP call.
 */
package com.privetro.data

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import app.cachedb.AiAnalysisClient
import app.cachedb.ApiClientHolder

/**
 * 以协程方式打开 /api/ai/analyze/stream 的 SSE 连接，事件经回调送入 [ProducerScope]；
 * 通道关闭时取消请求。
 */
class AiAnalyzeStream(
    private val request: AiAnalyzeRequest,
    private val authToken: String?,
) {
    suspend operator fun invoke(scope: ProducerScope<String>) {
        val body = ApiClientHolder.json.encodeToString(AiAnalyzeRequest.serializer(), request)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val httpRequest = Request.Builder()
            .url(ApiClientHolder.baseUrl + "api/ai/analyze/stream")
            .header("Authorization", "Bearer $authToken")
            .header("Accept", "text/event-stream")
            .post(body)
            .build()
        val call = AiAnalysisClient.okHttpClient.newCall(httpRequest)
        call.enqueue(AiStreamCallback(scope))
        // Keeps invoke suspended while callbacks send into the channel; closing the channel, from
        // either side, cancels the in-flight request.
        scope.awaitClose { call.cancel() }
    }
}
