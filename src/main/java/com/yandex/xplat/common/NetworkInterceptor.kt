package com.yandex.xplat.common

/**
 * Receives an outgoing request and returns a promise of the request to send in its place.
 */
interface NetworkInterceptor {
    fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest>
}
