/*
 * Builds a client for the mobile backend and sends binding-verification requests through it.
 * create puts four interceptors into a NetworkIntermediate, then joins it with the serializer and
 * an error processor to make a NetworkService. verifyBinding hands a request to that service and
 * decodes the reply with VerifyBindingResponse.fromJsonItem.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.NetworkIntermediate
import com.yandex.xplat.common.XPromise

class MobileBackendApi(private val networkService: NetworkService) {

    fun verifyBinding(request: VerifyBindingRequest): XPromise<VerifyBindingResponse> {
        return networkService.send(request) { item ->
            VerifyBindingResponse.fromJsonItem(item)
        }
    }

    companion object {
        fun create(
            network: Network,
            serializer: JSONSerializer,
            serviceToken: String,
            authorizationProvider: () -> XPromise<MobileBackendAuthorization?>,
            platform: ClientPlatform,
            version: String,
            forceCVV: Boolean,
            passportToken: String?
        ): MobileBackendApi {
            val authorizationInterceptor = MobileBackendNetworkInterceptor(authorizationProvider, serviceToken)
            val versionHeadersInterceptor = MobileBackendVersionHeadersInterceptor(platform, version)
            val additionalHeadersInterceptor = MobileBackendAdditionalHeadersInterceptor(forceCVV)
            val passportHeadersInterceptor = PassportHeaderInterceptor(passportToken)

            // The list holds authorization, version headers, the force-CVV header and the passport
            // header, in that order.
            val networkIntermediate = NetworkIntermediate(
                network, listOf(
                    authorizationInterceptor,
                    versionHeadersInterceptor,
                    additionalHeadersInterceptor,
                    passportHeadersInterceptor
                )
            )
            // Errors pass through MobileBackendErrorProcessor, which tags every error that is not
            // a MobileBackendApiError with the mobile_backend trigger.
            val errorProcessor = MobileBackendErrorProcessor()
            val service = NetworkService(networkIntermediate, serializer, errorProcessor)
            return MobileBackendApi(service)
        }
    }
}
