/*
 * Adds an OAuth authorization header to outgoing requests. intercept copies each request into a
 * sealed one with the same method, path, params, URL extras and encoding, changing only the
 * headers.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.isNullOrEmpty
import com.yandex.xplat.common.resolved

open class PayMobileAuthInterceptor(private val oauthToken: String): NetworkInterceptor {

    private fun withAuthorization(headersExtra: MapJSONItem): MapJSONItem {
        // An empty token leaves the headers as they are, so the request goes out without
        // Authorization.
        if (!isNullOrEmpty(oauthToken)) {
            return headersExtra.putString("Authorization", "OAuth $oauthToken")
        }

        return headersExtra
    }

    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        val request = SealedNetworkRequest(
            originalRequest.method(),
            originalRequest.targetPath(),
            originalRequest.params(),
            originalRequest.urlExtra(),
            withAuthorization(originalRequest.headersExtra()),
            originalRequest.encoding()
        )

        // No asynchronous work happens; the rebuilt request is returned as an already resolved
        // promise.
        return resolved(request)
    }
}
