package com.privetro.data

import app.cachedb.ApiClientHolder
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.serialization.json.JsonElement
import network.ApiException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Feeds a server-sent event stream into [scope]: the data lines of each event (joined by line
 * breaks) are one chunk; the stream ends at "[DONE]" or when the body ends.
 */
class AiStreamCallback(private val scope: ProducerScope<String>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        scope.close(e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) {
                scope.close(IOException("HTTP ${it.code}"))
                return
            }
            // A refusal (no credit, a lapsed login) comes as the usual envelope, not as events
            if (it.body!!.contentType()?.subtype == "json") {
                val reply = ApiClientHolder.json.decodeFromString(ApiResponse.serializer(JsonElement.serializer()), it.body!!.string())
                scope.close(ApiException(reply.code, reply.message))
                return
            }
            val source = it.body!!.source()
            val event = StringBuilder()
            var started = false
            while (true) {
                val line = source.readUtf8Line() ?: break
                when {
                    line.startsWith("data:") -> {
                        if (started) event.append('\n')
                        event.append(line.removePrefix("data:").removePrefix(" "))
                        started = true
                    }
                    line.isEmpty() && started -> {
                        if (event.toString() == "[DONE]") break
                        scope.trySendBlocking(event.toString())
                        event.clear()
                        started = false
                    }
                }
            }
            scope.close()
        }
    }
}
