/*
 * Adapts network errors for the mobile backend by tagging them with a trigger and turning error
 * bodies into API errors.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem

class MobileBackendErrorProcessor : NetworkServiceErrorProcessor {
    override fun processError(error: NetworkServiceError): NetworkServiceError {
        if (error is MobileBackendApiError) {
            return error
        }

        return error.withTrigger(ExternalErrorTrigger.mobile_backend)
    }

    override fun errorFromBody(body: JSONItem): NetworkServiceError? {
        // A successful body is never turned into an error.
        return null
    }

    override fun errorFromErrorBody(errorBody: JSONItem): NetworkServiceError? {
        val result = MobileBackendErrorResponse.fromJsonItem(errorBody)

        // An error body that does not parse yields null, and one that parses is wrapped in
        // MobileBackendApiError.
        return if (result.isError) {
            null
        } else {
            MobileBackendApiError(result.value!!)
        }
    }
}
