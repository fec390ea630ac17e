/*
 * Adds a session id header to each outgoing OkHttp request and passes the rebuilt request on down
 * the chain.
 */
package com.yandex.pay.core.network.interceptors

import com.yandex.pay.core.events.SessionHolder
import okhttp3.Interceptor
import okhttp3.Response

internal class SessionIdInterceptor(private val sessionHolder: SessionHolder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The id is read from sessionHolder on every request, so a changed id applies to later
        // requests.
        val request = chain.request().newBuilder()
            .addHeader(SESSION_ID_HEADER, sessionHolder.sessionId)
            .build()
        return chain.proceed(request)
    }

    private companion object {
        const val SESSION_ID_HEADER = "x-pay-session-id"
    }
}
