package network

import app.report.AnalysisUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The backend client's interceptor: sends the session token kept in AnalysisUtils.authKey as a
 * Bearer Authorization header (none while it is empty) and logs each call with its status.
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = AnalysisUtils.authKey
        if (token.isNotEmpty()) builder.header("Authorization", "Bearer $token")
        val request = builder.build()
        val response = chain.proceed(request)
        HttpLoggingInterceptor.Logger.DEFAULT.log("${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
