package app.network

import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/** Plain downloads (the update file). */
object NetworkClient {
    private val client = OkHttpClient()

    /** The file downloadFile writes (one download at a time). */
    fun downloadTarget(context: Context) = File(context.cacheDir, "update.apk")

    /** Downloads url into downloadTarget, emitting the percentage received as it grows, 100 last. */
    fun downloadFile(context: Context, url: String): Flow<Int> = flow {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("下载失败（${response.code}）")
            val body = response.body!!
            val total = body.contentLength()
            var received = 0L
            var percent = 0
            emit(0)
            downloadTarget(context).outputStream().use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        received += n
                        // Without a length the percentage stays at 0 until the end.
                        if (total > 0 && (received * 100 / total).toInt() > percent) {
                            percent = (received * 100 / total).toInt()
                            emit(percent)
                        }
                    }
                }
            }
            if (percent < 100) emit(100)
        }
    }.flowOn(Dispatchers.IO)
}
