/*
 * Hooks that turn an error body or a response body into an error, and that post-process an
 * existing error.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem

internal interface NetworkServiceErrorProcessor {
    fun errorFromErrorBody(errorBody: JSONItem?): NetworkServiceError?

    fun errorFromBody(body: JSONItem?): NetworkServiceError?

    fun processError(error: NetworkServiceError?): NetworkServiceError?
}
