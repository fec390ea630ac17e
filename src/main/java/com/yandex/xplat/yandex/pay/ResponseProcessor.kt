/*
 * Turns a raw network response into a typed result or a rejected promise. parseResponse wraps
 * processResponse with a check that the body is a map carrying a string status and an integer
 * code, then the caller's parse function builds the value.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.NetworkResponse
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.nullIfAbsent
import com.yandex.xplat.common.rejected
import com.yandex.xplat.common.resolved

open class ResponseProcessor(private val serializer: JSONSerializer) {
    private fun <T> processResponse(requestTag: String,
                                    response: NetworkResponse,
                                    validation: (JSONItem) -> String?,
                                    parse: (JSONItem) -> Result<T>): XPromise<T> {
        // A missing or absent body rejects with noPayload before any parsing.
        val payload = nullIfAbsent(response.body()?.string()) ?: return rejected(
            TransportError.noPayload("No payload in response on $requestTag")
        )
        val parsed = serializer.parse(payload)
        if (parsed.isError) {
            return rejected(TransportError.deserializationError("Error deserializing response on $requestTag: ${parsed.error.message}"))
        }
        val responseJSON = parsed.value

        val validationError = validation(responseJSON)
        if (validationError != null) {
            return rejected(TransportError.validationError(validationError))
        }

        // Parsing happens before the status check, so a failed request whose body still parses and
        // validates is reported as badStatus, while one with an unparseable body reports the parse
        // error instead.
        val responseParsed = parse(responseJSON)
        if (responseParsed.isError) {
            return rejected(responseParsed.error)
        }

        if (!response.isSuccessful()) {
            return rejected(TransportError.badStatus("Bad status code on $requestTag: ${response.statusCode}"))
        }

        return resolved(responseParsed.value)
    }

    private fun validateResponse(json: JSONItem, requestTag: String): String? {
        val map = json.asMap()
            ?: return "Map expected as response of request $requestTag"

        val status = map.getString("status")
        val code = map.getInteger("code")
        // Both fields must be present with the expected types, otherwise the response is rejected
        // as a validation error.
        if (status == null || code == null) {
            return "Either Status or Code field is absent or of improper type in response on $requestTag"
        }

        return null
    }

    open fun <T>parseResponse(requestTag: String, response: NetworkResponse, parse: (JSONItem) -> Result<T>): XPromise<T> {
        return processResponse(requestTag, response, { json: JSONItem ->
            validateResponse(
                json,
                requestTag
            )
        }, parse)
    }
}
