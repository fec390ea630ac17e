/*
 * Parses the validation reply, which keeps only the shared status and code; map is used instead of
 * flatMap because nothing else in the body is decoded.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result

class ValidateResponse(
    status: String,
    code: Int
): BaseNetworkResponse(status, code) {

    companion object {
        fun fromJSONItem(json: JSONItem): Result<ValidateResponse> {
            return BaseNetworkResponse.fromJSONItem(json).map { base ->
                ValidateResponse(
                    base.status,
                    base.code
                )
            }
        }
    }
}
