/*
 * Describes the card list fetch: a GET to the relative path "api/mobile/v1/user_cards" with URL
 * encoding, taking no parameters and adding no body.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding
import com.yandex.xplat.common.UrlRequestEncoding

class UserCardsRequest() : BaseNetworkRequest() {
    override fun path(): String {
        return "api/mobile/v1/user_cards"
    }

    override fun encoding(): RequestEncoding {
        return UrlRequestEncoding()
    }

    override fun method(): NetworkMethod {
        return NetworkMethod.GET
    }
}
