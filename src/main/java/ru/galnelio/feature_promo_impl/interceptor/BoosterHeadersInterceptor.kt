/*
 * Interceptor that sets the Accept, User-Agent and Accept-Language headers on each request before
 * passing it on. header() replaces any value already present.
 */
package ru.galnelio.feature_promo_impl.interceptor

import okhttp3.Interceptor
import okhttp3.Response

internal class BoosterHeadersInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("User-Agent", userAgent)
            .header("Accept-Language", "ru")
            .build()
        return chain.proceed(request)
    }
}
