/*
 * Describes a POST that asks the server to sync one user card, sending card_id as a JSON-encoded
 * parameter to the mobile sync_user_card endpoint.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

open class SyncUserCardRequest(private val cardId: String): BaseNetworkRequest() {
    override fun targetPath(): String {
        return "api/mobile/v1/sync_user_card"
    }

    override fun params(): MapJSONItem {
        return MapJSONItem().putString("card_id", cardId)
    }

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }
}
