/*
 * Parses the status and code that open an API reply. Error replies become APIError failures, and
 * malformed JSON becomes a JSONParsingError.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONParsingError
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.YSError
import com.yandex.xplat.common.failure
import com.yandex.xplat.common.success

open class BaseNetworkResponse(val status: String, val code: Int) {
    companion object {
        fun fromJSON(json: JSONItem): Result<BaseNetworkResponse> {
            try {
                val dict = json.requireMap()
                val status = dict.requireString("status")
                val code = dict.requireInt("code")

                // An error reply must carry a "data" object; its optional "message" string is
                // mapped through fromValue to an ErrorCodes, otherwise errorCode stays null.
                if (APIError.isErrorResponse(status, code)) {
                    val errorDict = dict.requireItem("data").requireMap()
                    var errorCode: ErrorCodes? = null
                    val value = errorDict.getString("message")
                    if (value != null) {
                        errorCode = fromValue(value)
                    }
                    return failure(APIError(status, code, errorCode))
                }

                return success(BaseNetworkResponse(status, code))
            } catch (e: RuntimeException) {
                return failure(JSONParsingError.fromError(json, e as YSError))
            }
        }
    }
}
