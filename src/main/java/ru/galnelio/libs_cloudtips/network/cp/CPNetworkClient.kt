/*
 * Builds a Retrofit implementation of CPApiRequests that uses kotlinx JSON conversion and an
 * OkHttp client which sets a User-Agent header and runs one request at a time. getPublicKey gets
 * the Call from that interface on the IO dispatcher and returns it without running it.
 */
package ru.galnelio.libs_cloudtips.network.cp

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.galnelio.core_configuration.ServerSetting

class CPNetworkClient {

    private val apiUrl = ServerSetting.http("https://api.quasavia.ru")
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Rebuilds each outgoing request, and header() replaces any existing User-Agent value rather
     * than adding a second one.
     */
    private val mUserAgentInterceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", "CloudTips/SDK-Android")
                .build()
        )
    }

    private val apiRequests: CPApiRequests =
        Retrofit
            .Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .client(OkHttpClient.Builder()
                .addInterceptor(mUserAgentInterceptor)
                .apply {
                    // Only one request at a time
                    val dispatcher = Dispatcher()
                    // OkHttp's Dispatcher controls calls started with enqueue, so this limit
                    // applies when the returned Call objects run asynchronously.
                    dispatcher.maxRequests = 1
                    dispatcher(dispatcher)
                }
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
            )
            .build()
            .create(CPApiRequests::class.java)

    private suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> Call<T>
    ): Call<T> {
        // withContext switches threads only while the lambda builds the Call. No network traffic
        // happens here, so the caller must still execute or enqueue the Call.
        return withContext(dispatcher) {
            apiCall.invoke()
        }
    }

    suspend fun getPublicKey() = safeApiCall(dispatcher) {
        apiRequests.getPublicKey()
    }
}
