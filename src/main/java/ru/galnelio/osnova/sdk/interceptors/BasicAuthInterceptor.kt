/*
 * Sets an Authorization header on each request, carrying Basic credentials: 'username:password'
 * encoded as base64 without line wraps.
 */
package ru.galnelio.osnova.sdk.interceptors

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor(
	private val username: String?,
	private val password: String?
) : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		// If either value is null, the header is still set, but with an empty value.
		val authHeader = if (username != null && password != null) {
			val fromByteArray = "$username:$password".toByteArray()
			val data = Base64.encodeToString(fromByteArray, Base64.NO_WRAP)
			"Basic $data"
		} else {
			""
		}
		return chain.proceed(
			chain.request()
				.newBuilder()
				.header("Authorization", authHeader)
				.build()
		)
	}
}
