/*
 * Decorates a Network so that each request first passes through the interceptors in list order,
 * each one receiving the request produced by the one before. The final request then goes to the
 * delegate.
 */
package com.yandex.xplat.common

open class NetworkIntermediate(private val delegate: Network, private val interceptors: List<NetworkInterceptor>) : Network {
    private fun updateRequest(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        // The chain starts from an already resolved promise of the original request, so with an
        // empty list the request goes to the delegate unchanged.
        return fold(interceptors, { res, item ->
            res.flatMap { r ->
                item.intercept(r)
            }
        }, resolved(originalRequest))
    }

    override fun execute(request: NetworkRequest): XPromise<NetworkResponse> {
        return updateRequest(request).flatMap {
            delegate.execute(it)
        }
    }
}
