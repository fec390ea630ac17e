/*
 * Carries an osnova-aid cookie across calls. The stored value is sent as a Cookie header when it
 * is not blank, and the first osnova-aid value found in a response's Set-Cookie headers replaces
 * it.
 */
package ru.galnelio.osnova.sdk.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.galnelio.osnova.devicetoken.DeviceTokenManager

class AidInterceptor (
	private val deviceTokenManager: DeviceTokenManager,
) : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		// Reads and writes here both lock the manager, so they do not interleave across concurrent
		// calls.
		val osnovaAid = synchronized(deviceTokenManager) {
			deviceTokenManager.preferenceStorage.osnovaAid
		}
		val newRequest = chain.request().newBuilder()
		if (!osnovaAid.isNullOrBlank()) {
			newRequest.addHeader("Cookie", osnovaAid)
		}
		val response = chain.proceed(newRequest.build())
		// Only the first matching Set-Cookie value is stored, and only its name=value pair.
		response.headers("Set-Cookie")
			.firstOrNull { "osnova-aid" in it }
			?.let { newOsnovaAid ->
				synchronized(deviceTokenManager) {
					// For example, 'osnova-aid=abc; Path=/' is stored as 'osnova-aid=abc'.
					deviceTokenManager.preferenceStorage.osnovaAid = newOsnovaAid.substringBefore(';').trim()
				}
			}
		return response
	}
}
