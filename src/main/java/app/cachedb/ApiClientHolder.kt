package app.cachedb

import com.privetro.data.ApiResponse
import com.privetro.data.BackendApi
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import network.ApiException
import network.JsonConverter
import network.LoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * The backend client that code outside dependency injection uses:
 * the shared Json, BackendApi at the server address, and the ApiResponse envelope turned into its
 * data or an ApiException.
 */
object ApiClientHolder {
    /** ApiResponse.code of a success; every other code is a failure. */
    const val SUCCESS = 200

    /**
     * The server address, the one setting of the network layer: system property lunar.server.url,
     * else the backend stand-in on this machine (stubs/README.md).
     */
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("lunar.server.url") ?: "http://127.0.0.1:8787/"

    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        // api.php tells its calls apart by the defaulted action field
        encodeDefaults = true
    }

    val api: BackendApi by lazy {
        val unit = TimeUnit.SECONDS
        val client = OkHttpClient.Builder().addInterceptor(LoggingInterceptor()).connectTimeout(15L, unit)
            .writeTimeout(30L, unit).readTimeout(120L, unit).callTimeout(120L, unit).build()
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(JsonConverter).build()
            .create(BackendApi::class.java)
    }

    /** The data of a success (null data is Unit's), else ApiException(code, message). */
    @Suppress("UNCHECKED_CAST")
    fun <T> unwrap(response: ApiResponse<T>): T {
        if (response.code != SUCCESS) throw ApiException(response.code, response.message)
        return (response.data ?: Unit) as T
    }

    /** The text shown for a failed call. */
    fun errorMessage(error: Throwable): String = when (error) {
        is ApiException -> error.message ?: "请求失败（${error.code}）"
        is HttpException -> "服务器错误（${error.code()}）"
        is IOException -> "网络连接失败，请检查网络"
        is SerializationException -> "数据解析失败"
        else -> error.message ?: "未知错误"
    }

    fun extractErrorMessage(error: Throwable): String = errorMessage(error)
}
