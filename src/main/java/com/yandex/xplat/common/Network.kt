package com.yandex.xplat.common

/**
 * Runs a request asynchronously and returns a promise of its response.
 */
interface Network {
    fun execute(request: NetworkRequest): XPromise<NetworkResponse>
}
