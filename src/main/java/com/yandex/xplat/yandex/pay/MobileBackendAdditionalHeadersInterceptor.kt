/*
 * Network interceptor that rebuilds each request with the same method, path, params, URL extras
 * and encoding, and adds a force-CVV header when the instance was created with forceCVV true. The
 * rebuilt request comes back as an already resolved promise.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.resolved

class MobileBackendAdditionalHeadersInterceptor(private val forceCVV: Boolean): NetworkInterceptor {

    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        return resolved(
            SealedNetworkRequest(
                originalRequest.method(),
                originalRequest.targetPath(),
                originalRequest.params(),
                originalRequest.urlExtra(),
                addForceCvvHeader(originalRequest.headersExtra()),
                originalRequest.encoding()
            )
        )
    }

    private fun addForceCvvHeader(headersExtra: MapJSONItem): MapJSONItem {
        if (forceCVV) {
            // The header value is the integer 1, and no header is added when forceCVV is false.
            headersExtra.putInt("X-SDK-Force-CVV", 1)
        }
        return headersExtra
    }
}
