/*
 * Converts Retrofit request and response bodies to and from JSON by passing both to one
 * kotlinx.serialization converter factory built on ApiClientHolder.json; FlowTreeLoader registers
 * it.
 */
package network

import app.cachedb.ApiClientHolder
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Retrofit's request and response bodies as JSON of the app's shared Json.
 */
object JsonConverter : Converter.Factory() {
    /**
     * Built once, when the object is first used, so every body shares the settings of
     * ApiClientHolder.json.
     */
    private val factory = ApiClientHolder.json.asConverterFactory("application/json; charset=UTF-8".toMediaType())

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = factory.responseBodyConverter(type, annotations, retrofit)

    /**
     * Request bodies go out with the UTF-8 JSON media type set above.
     */
    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit,
    ): Converter<*, RequestBody>? = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
