/*
 * Builds a JSON POST request that carries one binding id. It supplies the method, path, encoding
 * and body by overriding BaseNetworkRequest.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

/**
 * POST:/v1/verify_binding
 */
class VerifyBindingRequest(private val bindingId: String) : BaseNetworkRequest() {
    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

    override fun path(): String {
        return "v1/verify_binding"
    }

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    /**
     * A new map is built on each call, and binding_id is its only key.
     */
    override fun body(): MapJSONItem {
        return MapJSONItem()
            .putString("binding_id", bindingId)
    }
}
