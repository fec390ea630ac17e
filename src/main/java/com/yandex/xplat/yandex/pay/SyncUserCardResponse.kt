/*
 * Parses the server reply for a single synced card. The shared status and code are read first,
 * then the card is decoded from the "data" map and wrapped together with them.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeAs

class SyncUserCardResponse(
    status: String,
    code: Int,
    val card: UserCard
): BaseNetworkResponse(status, code) {

    companion object {
        fun fromJSONItem(json: JSONItem): Result<SyncUserCardResponse> {
            return BaseNetworkResponse.fromJSONItem(json).flatMap { base ->
                decodeAs(json) { root ->
                    val dataItem = root.requireMap().requireItem("data").requireMap()
                    // getOrThrow turns a failed card parse into an exception inside the decodeAs
                    // block, so that failure aborts this whole decode.
                    val card = UserCard.fromJSONItem(dataItem).getOrThrow()
                    SyncUserCardResponse(
                        base.status,
                        base.code,
                        card
                    )
                }
            }
        }
    }
}
