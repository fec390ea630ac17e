/*
 * Inspects each response after the request has proceeded. Successful booster responses whose URL
 * contains "relevant" supply a booster uid, which is saved only if none is stored yet. Token and
 * expiry headers are then copied into DeviceTokenManager, and a 401 notifies the callback. Last,
 * the status code may be replaced from a header, so the 401 check sees the server's own code.
 */
package ru.galnelio.osnova.sdk.interceptors

import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.Response

import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.sdk.model.results.BoosterResult

class ResponseInterceptor(
    private val callback: Callback,
    private val configuration: OsnovaConfiguration,
    private val gson: Gson,
    private val deviceTokenManager: DeviceTokenManager
) : Interceptor {

    interface Callback {
        fun onUnauthorized()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (request.url.toString().contains(configuration.boosterUrl) && request.url.toString().contains("relevant") && response.isSuccessful) {
            // peekBody copies the body without consuming it, so later readers still get the full
            // response.
            val body = response.peekBody(Long.MAX_VALUE)

            // Any parse failure is ignored, and the response continues unchanged.
            try {
                val data = gson.fromJson(body.string(), BoosterResult::class.java).data
                val boosterUid = data?.uid

                if (boosterUid != null) {
                    val savedBoosterUid = deviceTokenManager.getBoosterUid()

                    // Only the first received booster uid is kept
                    if (savedBoosterUid.isNullOrEmpty()) {
                        deviceTokenManager.setBoosterUid(boosterUid)
                    }
                }
            } catch (e: Exception) {
            }
        }

        val deviceToken = response.header("X-Device-Token")
        val refreshToken = response.header("X-Refresh-Token")
        val deviceTokenExpires = response.header("x-device-token-expires")
        val refreshTokenExpires = response.header("x-refresh-token-expires")

        // Each value is stored only when its header is present and non-empty, so a missing header
        // keeps the previously saved value.
        if (!deviceToken.isNullOrEmpty()) {
            deviceTokenManager.setDeviceToken(deviceToken)
        }

        if (!refreshToken.isNullOrEmpty()) {
            deviceTokenManager.setRefreshToken(refreshToken)
        }

        if (!deviceTokenExpires.isNullOrEmpty()) {
            deviceTokenManager.setDeviceTokenExpires(deviceTokenExpires)
        }

        if (!refreshTokenExpires.isNullOrEmpty()) {
            deviceTokenManager.setRefreshTokenExpires(refreshTokenExpires)
        }

        // This uses the code as received, before the rewrite below.
        if (response.code == 401) {
            callback.onUnauthorized()
        }

        // The server may report the real status code in a separate header
        val originalCode = response.header("app-original-status-code")?.toInt()

        // For example, a 401 response with the header set to "200" fires onUnauthorized, yet the
        // caller sees 200. All other parts of the response are kept.
        originalCode?.let {
            return response.newBuilder().code(it).build()
        }

        return response
    }
}
