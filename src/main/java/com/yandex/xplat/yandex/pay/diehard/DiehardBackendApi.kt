/*
 * Typed client for two Diehard endpoints. Each method sends its request payload through one shared
 * NetworkService and decodes the reply with the matching response type's fromJsonItem. The
 * companion's create builds that service with a passport header interceptor and a
 * DiehardBackendErrorProcessor, so any reply can be turned into an error by Diehard's own rules.
 */
package com.yandex.xplat.yandex.pay.diehard

import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkIntermediate
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.yandex.pay.CheckBindingPaymentResponse
import com.yandex.xplat.yandex.pay.CheckPaymentRequest
import com.yandex.xplat.yandex.pay.NetworkService
import com.yandex.xplat.yandex.pay.NewCardBindingRequest
import com.yandex.xplat.yandex.pay.NewCardBindingResponse
import com.yandex.xplat.yandex.pay.PassportHeaderInterceptor

public class DiehardBackendApi(private val networkService: NetworkService) {

    /**
     * The error processor sees the decoded body too, so a reply whose status is not a success
     * status comes back as a failed promise, not a response.
     */
    public fun checkBindingPayment(request: CheckPaymentRequest): XPromise<CheckBindingPaymentResponse> {
        return networkService.sendRequest(
            payload = request,
            method = CheckBindingPaymentResponse::fromJsonItem
        )
    }

    public fun newCardBinding(request: NewCardBindingRequest): XPromise<NewCardBindingResponse> {
        return networkService.sendRequest(
            payload = request,
            method = NewCardBindingResponse::fromJsonItem
        )
    }

    public companion object {
        public fun create(
            network: Network,
            serializer: JSONSerializer,
            passportToken: String?,
        ): DiehardBackendApi {
            // The passport token may be null and is handed to PassportHeaderInterceptor unchanged.
            // It is the only interceptor in the list.
            val networkIntermediate = NetworkIntermediate(
                network = network,
                networkInterceptors = listOf<NetworkInterceptor>(PassportHeaderInterceptor(passportToken))
            )
            return DiehardBackendApi(
                NetworkService(
                    networkIntermediate = networkIntermediate,
                    serializer = serializer,
                    errorProcessor = DiehardBackendErrorProcessor()
                )
            )
        }
    }

}
