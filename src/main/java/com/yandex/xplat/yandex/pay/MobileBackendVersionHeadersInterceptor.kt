/*
 * Adds SDK platform and version headers to outgoing requests. intercept copies each part of the
 * original request into a new sealed request, changes only the extra headers, and hands it back as
 * an already-resolved promise.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.resolved

internal open class MobileBackendVersionHeadersInterceptor(
    private val platform: ClientPlatform,
    private val version: String
) : NetworkInterceptor {
    /**
     * The platform header uses ClientPlatform's toString() form, and the version string is written
     * as given.
     */
    private fun addHeaders(headersExtra: MapJSONItem): MapJSONItem =
        headersExtra
            .putString("X-SDK-PLATFORM", platform.toString())
            .putString("X-SDK-VERSION", version)

    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        // Resolved at once because no asynchronous work is done here; method, path, params, URL
        // extras and encoding pass through unchanged.
        return resolved(
            SealedNetworkRequest(
                originalRequest.method(),
                originalRequest.targetPath(),
                originalRequest.params(),
                originalRequest.urlExtra(),
                addHeaders(originalRequest.headersExtra()),
                originalRequest.encoding()
            )
        )
    }
}
