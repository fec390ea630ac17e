/*
 * Wraps a cross-platform Yandex Pay API client and exposes each of its asynchronous calls as a
 * callback that receives a Kotlin Result. The client is built once, in the constructor, from the
 * environment's base URL, the network config and the token. The merchant given at construction is
 * attached to the checkout and validation requests. Every completion is invoked through
 * resultsRunner.run instead of straight from the network handler. Errors become failures via
 * toXPlatApiException, except in validate.
 */
package com.yandex.pay.core

import com.yandex.pay.core.data.Merchant
import com.yandex.pay.core.data.PaymentCheckoutResult
import com.yandex.pay.core.data.PaymentSheet
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.data.UserProfile
import com.yandex.pay.core.data.ValidationResult
import com.yandex.pay.core.utils.Runner
import com.yandex.pay.core.utils.isAuthorizationError
import com.yandex.pay.core.utils.toXPlatApiException
import com.yandex.xplat.common.DefaultJSONSerializer
import com.yandex.xplat.common.DefaultNetwork
import com.yandex.xplat.common.NetworkConfig
import com.yandex.xplat.yandex.pay.APIError
import com.yandex.xplat.yandex.pay.PayCheckoutRequest
import com.yandex.xplat.yandex.pay.SyncUserCardRequest
import com.yandex.xplat.yandex.pay.UserCardsRequest
import com.yandex.xplat.yandex.pay.UserProfileRequest
import com.yandex.xplat.yandex.pay.ValidateRequest
import com.yandex.xplat.yandex.pay.YandexPayApi
import com.yandex.xplat.yandex.pay.YandexPayApiFactory

import java.net.URL

/**
 * Construction fails immediately if environment.baseUrl is not a valid URL, because URL throws on
 * malformed input.
 */
internal class XPlatApi(
    token: String,
    config: NetworkConfig,
    environment: YandexPayEnvironment,
    private val merchant: Merchant,
    private val resultsRunner: Runner,
) {
    private val apiFactory: YandexPayApiFactory
    private val api: YandexPayApi

    init {
        // The network layer and the factory share one serializer instance.
        val serializer = DefaultJSONSerializer()
        apiFactory = YandexPayApiFactory(
            DefaultNetwork(
                URL(environment.baseUrl),
                config,
                serializer,
            ),
            serializer
        )
        api = apiFactory.createApi(token, null)
    }

    /**
     * The card id and sheet go into a single checkout request; the converted result or the failure
     * reaches completion through the runner.
     */
    fun checkout(
        cardId: String,
        paymentSheet: PaymentSheet,
        completion: (Result<PaymentCheckoutResult>) -> Unit,
    ) {
        api.checkout(
            PayCheckoutRequest(
                cardId,
                merchant,
                paymentSheet.toXplatPaymentSheet(),
            )
        ).onSuccess {
            resultsRunner.run { completion(Result.success(PaymentCheckoutResult.fromXplat(it))) }
        }.onError {
            resultsRunner.run { completion(Result.failure(it.toXPlatApiException())) }
        }
    }

    fun getUserCards(completion: (Result<List<UserCard>>) -> Unit) {
        api.userCards(
            UserCardsRequest()
        ).onSuccess {
            // Each returned card is converted separately, so an empty card list completes as a
            // successful empty list.
            resultsRunner.run { completion(Result.success(it.cards.map { UserCard.fromXplat(it) })) }
        }.onError {
            resultsRunner.run { completion(Result.failure(it.toXPlatApiException())) }
        }
    }

    fun loadAvatar(completion: (Result<UserProfile.Unresolved>) -> Unit) {
        api.loadUserProfile(UserProfileRequest()).onSuccess {
            // Completes with the profile in its Unresolved form, as UserProfile.fromXplat builds
            // it.
            resultsRunner.run { completion(Result.success(UserProfile.fromXplat(it))) }
        }.onError {
            resultsRunner.run { completion(Result.failure(it.toXPlatApiException())) }
        }
    }

    fun syncUserCard(cardId: String, completion: (Result<UserCard>) -> Unit) {
        api.syncUserCard(SyncUserCardRequest(cardId)).onSuccess {
            // Only the card field of the sync response reaches the caller.
            resultsRunner.run { completion(Result.success(UserCard.fromXplat(it.card))) }
        }.onError {
            resultsRunner.run { completion(Result.failure(it.toXPlatApiException())) }
        }
    }

    fun validate(
        paymentSheet: PaymentSheet,
        completion: (Result<ValidationResult>) -> Unit,
    ) {
        api.validate(
            ValidateRequest(
                merchant,
                paymentSheet.toXplatPaymentSheet(),
            )
        ).onSuccess {
            // Any successful response is reported as OK without reading the response body.
            resultsRunner.run { completion(Result.success(ValidationResult.OK)) }
        }.onError {
            resultsRunner.run {
                // Only authorization errors fail; any other error is reported as a validation result
                if (!it.isAuthorizationError()) {
                    // A non-APIError, or an APIError with a null errorCode, falls through to
                    // UnknownValidationProblem; a present code is mapped by
                    // ValidationResult.fromErrorCodes.
                    val errorCode = (it as? APIError)?.errorCode
                    val result = errorCode?.let { ValidationResult.fromErrorCodes(it) }
                        ?: ValidationResult.UnknownValidationProblem
                    completion(Result.success(result))
                } else {
                    completion(Result.failure(it.toXPlatApiException()))
                }
            }
        }
    }
}
