/*
 * Decodes the verify-binding JSON reply into a response that holds a purchase token.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

class VerifyBindingResponse(
    val purchaseToken: String
) {
    companion object {
        fun fromJsonItem(item: JSONItem): Result<VerifyBindingResponse> {
            // The item must be a map with a string purchase_token, and the response that is built
            // comes back wrapped in a Result.
            return decodeJSONItem(item) { json ->
                val map = json.requireMap()
                VerifyBindingResponse(
                    purchaseToken = map.requireString("purchase_token")
                )
            }
        }
    }
}
