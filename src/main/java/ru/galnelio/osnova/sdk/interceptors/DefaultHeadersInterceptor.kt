/*
 * Sets a JSON Accept header, the given User-Agent and a Russian Accept-Language on each request,
 * replacing any values already present.
 */
package ru.galnelio.osnova.sdk.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class DefaultHeadersInterceptor(
	private val userAgent: String
) : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response =
		chain.proceed(
			chain.request()
				.newBuilder()
				.header("Accept", "application/json")
				.header("User-Agent", userAgent)
				.header("Accept-Language", "ru")
				.build()
		)
}
