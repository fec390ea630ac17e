package ru.galnelio.osnova.sdk

import dagger.Lazy
import java.net.SocketTimeoutException
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ru.galnelio.osnova.devicetoken.DeviceTokenManager
import ru.galnelio.osnova.ktx.isEmptyOrExpired
import timber.log.Timber

/**
 * Automatically add x-device-token header to request and refresh it on 401 response.
 */
class TokenAuthenticator @Inject constructor() : Authenticator, Interceptor {
    @Inject
    lateinit var api: Lazy<API>
    @Inject
    lateinit var deviceToken: Lazy<DeviceTokenManager>

    /**
     * Counts earlier responses in the retry chain; a first response gives 0, its first retry 1.
     */
    private fun countPriorResponses(response: Response?): Int {
        var count = 0
        var r = response
        while (r?.priorResponse() != null) {
            count++
            r = r?.priorResponse()
        }
        return count
    }

    /**
     * Synchronized so concurrent 401s on different calls never run token refreshes in parallel.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Gives up once two earlier responses exist, so a server that keeps answering 401 cannot
        // loop retries forever.
        if (countPriorResponses(response) > 1)
            return null
        var tokenToRefresh = deviceToken.get().getDeviceTokenExpires()

        // No login yet
        if (deviceToken.get().getRefreshTokenExpires().isEmptyOrExpired())
            // Returning null makes OkHttp hand the 401 back to the caller unchanged.
            return null

        // Header is removed before adding so a retried request never carries two token values.
        fun addToken(request: Request): Request {
            return request
                    .newBuilder()
                    .removeHeader("X-Device-Token")
                    .addHeader("X-Device-Token", deviceToken.get().getDeviceToken())
                    .build()
        }

        val request = response.request()

        // We have fresh token
        if (!tokenToRefresh.isEmptyOrExpired())
            return addToken(request)

        // Try to refresh token and return new one
        try {
            // Runs synchronously on the OkHttp thread; any failure is only logged and the request
            // is still retried with the stored token.
            api.get()
                .authApi()
                .refreshDeviceToken(deviceToken.get().getRefreshToken())
                .execute()
                .body()
                .toString()
        } catch (e: Throwable) {
            Timber.c("Can`t refresh x-device token: $e")
        }
        return addToken(request)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var tokenToCheck = deviceToken.get().getDeviceTokenExpires()
        val request = chain.request()
        // Any URL containing "auth/" counts as an auth request, including in the query string.
        val authUrl = request.url().toString().contains("auth/")

        // Check if we are already logged in
        val noLogin = deviceToken.get().getRefreshTokenExpires().isEmptyOrExpired()

        // Check if we have a device token
        val hasToken = if (noLogin) false else deviceToken.get().getDeviceToken().isNotEmpty()

        // Perform request
        val response = try {
            chain.proceed(request)
        } catch (e: Throwable) {
            Timber.d(e)
            // Timeouts get an extra log line with the URL; every failure is rethrown unchanged.
            if (e is SocketTimeoutException) {
                Timber.c("SocketTimeoutException, request: \n ${request.url()}")
            }
            throw e
        }

        // Builds a copy marked 401 with app-original-status-code set to the real code if
        // - not /auth/* request
        // - we already logged in
        // - we have device token
        if (!authUrl && hasToken && tokenToCheck.isEmptyOrExpired()) {
            return response.newBuilder()
                    .removeHeader("app-original-status-code")
                    .addHeader("app-original-status-code", response.code().toString())
                    .code(401)
                    .build()
        }
        return response
    }

    companion object
}
