/*
 * Describes the profile fetch: a GET with URL encoding and no body, sent to a path under
 * "web-api", while the card endpoints sit under "api".
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding
import com.yandex.xplat.common.UrlRequestEncoding

class UserProfileRequest() : BaseNetworkRequest() {
    override fun path(): String {
        return "web-api/mobile/v1/user_info"
    }

    override fun encoding(): RequestEncoding {
        return UrlRequestEncoding()
    }

    override fun method(): NetworkMethod {
        return NetworkMethod.GET
    }
}
