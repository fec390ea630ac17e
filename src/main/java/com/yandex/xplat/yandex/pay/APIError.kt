/*
 * Carries a failed API reply's status, numeric code and optional error code; a reply is an error
 * when code is outside 200..299 or status is not "success".
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

open class APIError(
    private val status: String,
    val code: Int,
    val errorCode: ErrorCodes?,
    message: String = "Unknown API Error"
) : YSError(message) {
    companion object {
        fun isErrorResponse(status: String, code: Int): Boolean {
            return code > 299 || code < 200 || status != "success"
        }
    }
}
