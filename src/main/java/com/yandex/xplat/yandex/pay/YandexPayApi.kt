/*
 * Exposes the Yandex Pay backend calls as promises. Each method sends its request through the
 * network, then passes the raw HTTP data to the ResponseProcessor with a label and a decoder for
 * its response type. The whole chain is wrapped in a tracked analytics event. YandexPayApiFactory
 * builds this class with a network that is already wrapped in interceptors.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Network
import com.yandex.xplat.common.XPromise

class YandexPayApi(
    private val network: Network,
    private val responseProcessor: ResponseProcessor
) {
    fun checkout(request: PayCheckoutRequest): XPromise<PayCheckoutResponse> {
        // flatMap runs decoding only after network.execute resolves, so a network failure never
        // reaches processResponse. track is given the combined promise, which means a decoding
        // failure reaches it as well as a network failure.
        return YandexPayAnalytics.events.checkoutEvent().track(
            network.execute(request)
                .flatMap { httpData ->
                    responseProcessor.processResponse(
                        "Checkout",
                        httpData
                    ) { json -> PayCheckoutResponse.fromJsonItem(json) }
                }
        )
    }

    /**
     * Same chain as checkout, under the label UserProfile, which names this call to
     * processResponse.
     */
    fun loadUserProfile(request: UserProfileRequest): XPromise<UserProfileResponse> {
        return YandexPayAnalytics.events.userProfileEvent().track(
            network.execute(request)
                .flatMap { httpData ->
                    responseProcessor.processResponse(
                        "UserProfile",
                        httpData
                    ) { json -> UserProfileResponse.fromJsonItem(json) }
                }
        )
    }

    fun syncUserCard(request: SyncUserCardRequest): XPromise<SyncUserCardResponse> {
        return YandexPayAnalytics.events.syncUserCardEvent().track(
            network.execute(request)
                .flatMap { httpData ->
                    responseProcessor.processResponse(
                        "SyncUserCard",
                        httpData
                    ) { json -> SyncUserCardResponse.fromJsonItem(json) }
                }
        )
    }

    fun userCards(request: UserCardsRequest): XPromise<UserCardsResponse> {
        return YandexPayAnalytics.events.userCardsEvent().track(
            network.execute(request)
                .flatMap { httpData ->
                    responseProcessor.processResponse(
                        "UserCards",
                        httpData
                    ) { json -> UserCardsResponse.fromJsonItem(json) }
                }
        )
    }

    fun validate(request: ValidateRequest): XPromise<ValidateResponse> {
        // Same chain again; the decoder lambda only forwards the JSON to
        // ValidateResponse.fromJsonItem.
        return YandexPayAnalytics.events.validateEvent().track(
            network.execute(request).flatMap { httpData ->
                responseProcessor.processResponse(
                    "Validate",
                    httpData
                ) { json ->
                    ValidateResponse.fromJsonItem(json)
                }
            }
        )
    }

}
