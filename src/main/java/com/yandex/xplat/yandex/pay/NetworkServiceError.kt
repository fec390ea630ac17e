/*
 * Defines the network error type and one factory for each failure stage: bad status code, missing
 * payload, transport failure, JSON deserialization and JSON parsing. Every factory uses the
 * network kind and the internal_sdk trigger, and only badStatusCode carries a status code.
 * withTrigger rebuilds an error with another trigger and keeps the rest.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.YSError
import com.yandex.xplat.common.toJsonString

open class NetworkServiceError(
    kind: ExternalErrorKind,
    trigger: ExternalErrorTrigger,
    statusCode: Int?,
    message: String
) : ExternalConvertibleError(kind, trigger, statusCode, null, message) {

    companion object {
        /**
         * Example: badStatusCode(500, "oops") gives the message "Bad status code: 500: oops" and
         * keeps 500 as the status code.
         */
        internal fun badStatusCode(
            statusCode: Int,
            message: String
        ): NetworkServiceError =
            NetworkServiceError(
                ExternalErrorKind.network,
                ExternalErrorTrigger.internal_sdk,
                statusCode,
                "Bad status code: $statusCode: $message"
            )

        internal fun noPayload(): NetworkServiceError =
            NetworkServiceError(
                ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk, null,
                "No payload in network response"
            )

        internal fun transportFailure(error: YSError): NetworkServiceError =
            NetworkServiceError(
                ExternalErrorKind.network,
                ExternalErrorTrigger.internal_sdk,
                null,
                "Transport failure: " + error.message
            )

        internal fun deserializationFailure(error: YSError): NetworkServiceError =
            NetworkServiceError(
                ExternalErrorKind.network,
                ExternalErrorTrigger.internal_sdk,
                null,
                "Unable to deserialize JSON object: " + error.message
            )

        /**
         * Puts the offending JSON item's serialized text next to the underlying error message, so
         * the input that failed can be read from the message.
         */
        internal fun parseFailure(
            item: JSONItem,
            error: YSError
        ): NetworkServiceError =
            NetworkServiceError(
                ExternalErrorKind.network,
                ExternalErrorTrigger.internal_sdk,
                null,
                "Unable to parse JSON object: " +
                        item.toJsonString().toString() + ", error: " + error.message
            )
    }

    /**
     * Returns a new error and leaves this one unchanged. The base class's code is passed back as
     * the status code, so an error from badStatusCode keeps its number.
     */
    open fun withTrigger(trigger: ExternalErrorTrigger): NetworkServiceError {
        return NetworkServiceError(
            kind = this.kind,
            trigger = trigger,
            statusCode = this.code,
            message = this.message
        )
    }
}
