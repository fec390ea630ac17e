/*
 * Turns a JSON reply into a status with an optional code and description, and returns any failure
 * as a Result from decodeJSONItem.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class DiehardResponse(val status: String, val statusCode: String?, val statusDescription: String?) {
    companion object {
        fun fromJsonItem(item: JSONItem): Result<DiehardResponse> {
            return decodeJSONItem(item) {
                val obj = it.requireMap()

                // A missing status fails the decode, while an absent status_code or status_desc
                // just leaves that field null.
                val status = obj.requireString("status")
                val statusCode = obj.getString("status_code")
                val statusDescription = obj.getString("status_desc")

                DiehardResponse(status, statusCode, statusDescription)
            }
        }
    }
}
