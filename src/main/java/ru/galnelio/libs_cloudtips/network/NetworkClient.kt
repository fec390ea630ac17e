/*
 * Wraps the CloudTips REST endpoints behind suspend functions. Each client builds one Retrofit
 * instance, which sends requests over OkHttp with a fixed User-Agent and the SDK's logging
 * interceptor and decodes JSON with unknown fields ignored. Each public method passes its Retrofit
 * call to call. call runs it through safeApiResultWrapper on the IO dispatcher and turns every
 * outcome into a BasicResponse.
 */
package ru.galnelio.libs_cloudtips.network

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

import ru.galnelio.libs_cloudtips.log.CloudTipsLoggingInterceptor
import ru.galnelio.libs_cloudtips.network.cp.safeApiResultWrapper
import ru.galnelio.libs_cloudtips.network.models.PaymentPageData
import ru.galnelio.libs_cloudtips.network.models.PaymentStatusData
import ru.galnelio.libs_cloudtips.network.models.PublicIdData
import ru.galnelio.libs_cloudtips.network.models.SavedCardData
import ru.galnelio.libs_cloudtips.network.postbodies.PostPayment
import ru.galnelio.libs_cloudtips.network.postbodies.PostPublicId

/**
 * CloudTips API at apiUrl. Every call answers a BasicResponse: a failed call gives one with
 * succeed false and the server's errors, or a network error.
 */
class NetworkClient(apiUrl: String) {

    /**
     * Handed to safeApiResultWrapper for every call.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Fields the models don't declare are skipped instead of failing the decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Replaces any User-Agent header on every request.
     */
    private val mUserAgentInterceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", "CloudTips/SDK-Android")
                .build()
        )
    }

    /**
     * Retrofit requires a base URL ending in '/', so an apiUrl without one makes this constructor
     * throw.
     */
    private val apiRequests: ApiRequests =
        Retrofit
            .Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(OkHttpClient.Builder()
                .addInterceptor(mUserAgentInterceptor)
                .addInterceptor(CloudTipsLoggingInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
            )
            .build()
            .create(ApiRequests::class.java)

    /**
     * Outcomes map as follows. A success returns the server's envelope. An HTTP error returns the
     * decoded error body, or else an empty envelope carrying the status code (0 if there is none).
     * A network error returns an envelope with succeed false, code 0 and errors holding "Network
     * error".
     */
    private suspend fun <T> call(apiCall: suspend () -> BasicResponse<T>): BasicResponse<T> =
        when (val result = safeApiResultWrapper(dispatcher, apiCall)) {
            is ResultWrapper.Success -> result.value
            is ResultWrapper.GenericError -> {
                // The error body is a BasicError; a body that isn't one keeps only the HTTP code.
                val error = result.error?.let { runCatching { json.decodeFromString(BasicError.serializer(), it) }.getOrNull() }
                error?.toBasicResponse() ?: BasicResponse<T>().also { it.code = result.code ?: 0 }
            }
            ResultWrapper.NetworkError -> BasicResponse<T>().also { it.errors = listOf("Network error") }
        }

    suspend fun getPaymentPage(layoutId: String?): BasicResponse<PaymentPageData> =
        call { apiRequests.getPaymentPage(layoutId) }

    suspend fun getPublicId(layoutId: String?): BasicResponse<PublicIdData> =
        call { apiRequests.getPublicId(PostPublicId(layoutId)) }

    suspend fun getSavedCards(): BasicResponse<List<SavedCardData>> =
        call { apiRequests.getSavedCards() }

    suspend fun postPayment(body: PostPayment): BasicResponse<PaymentStatusData> =
        call { apiRequests.postPayment(body) }
}
