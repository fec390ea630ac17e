/*
 * Creates a YandexPayApi bound to one OAuth token and an optional default uid. It wraps the shared
 * network in an auth interceptor and a uid interceptor, then pairs the result with a
 * ResponseProcessor built on the serializer.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.NetworkIntermediate

class YandexPayApiFactory(
    private val network: Network,
    private val serializer: JSONSerializer
) {
    fun createApi(
        oauthToken: String,
        defaultUid: Int?
    ): YandexPayApi {
        val authInterceptor = PayMobileAuthInterceptor(oauthToken)
        val defaultUidAttachInterceptor = DefaultUidAttachInterceptor(defaultUid)
        // This local network shadows the constructor field, and the base network itself stays
        // unwrapped, so each createApi call gets its own interceptor chain.
        val network = NetworkIntermediate(
            network,
            interceptors = listOf(
                authInterceptor,
                defaultUidAttachInterceptor
            )
        )
        return YandexPayApi(
            network,
            ResponseProcessor(
                serializer
            )
        )
    }
}
