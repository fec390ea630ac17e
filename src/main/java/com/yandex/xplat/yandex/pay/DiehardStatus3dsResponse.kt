/*
 * Adds an optional status_3ds value to the base reply, reusing the base parser for the shared
 * fields and reading the extra key from the same map.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

class DiehardStatus3dsResponse(status: String, statusCode: String?, statusDescription: String?, val status3ds: String?) : DiehardResponse(status, statusCode, statusDescription) {
    companion object {
        fun fromJsonItem(item: JSONItem): Result<DiehardStatus3dsResponse> {
            return decodeJSONItem(item) {
                // getOrThrow turns a failed base decode into a throw inside the decodeJSONItem
                // block, so this parse stops here.
                val base = DiehardResponse.fromJsonItem(it).getOrThrow()
                val status3ds = it.requireMap().getString("status_3ds")
                DiehardStatus3dsResponse(base.status, base.statusCode, base.statusDescription, status3ds)
            }
        }
    }
}
