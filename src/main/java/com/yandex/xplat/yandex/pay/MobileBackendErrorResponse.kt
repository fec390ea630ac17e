/*
 * Decodes a mobile backend error body from JSON into a status, a numeric code, a request id and an
 * optional message, and returns the outcome as a Result.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

internal open class MobileBackendErrorResponse(
    val status: String,
    val code: Int,
    val reqID: String,
    val message: String?
) {
    companion object {
        fun fromJsonItem(item: JSONItem): Result<MobileBackendErrorResponse> {
            return decodeJSONItem(item) { json ->
                val map = json.requireMap()
                MobileBackendErrorResponse(
                    map.requireString("status"),
                    map.requireInt("code"),
                    map.requireString("req_id"),
                    map.getString("message")
                )
            }
        }

    }
}
