/*
 * Builds a card-binding client from Android resources, where the testing flag picks staging or
 * production values for the service token, both base URLs and the cipher's public key. Two HTTP
 * clients share one JSON serializer: one goes to the Diehard API and one to the mobile backend.
 * Both are handed, with a card data cipher, to a single CardBindingService. bindCard runs that
 * service's addCard, relays challenge callbacks to the caller and turns the outcome into a Result
 * of CardID. cancelBinding and isBinding act on the same service instance.
 */
package com.yandex.xplat.yandex.pay.diehard

import android.content.res.Resources
import com.yandex.pay.core.R
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.ServiceToken
import com.yandex.pay.core.utils.AuthorizationException
import com.yandex.pay.core.utils.isAuthorizationError
import com.yandex.xplat.common.DefaultJSONSerializer
import com.yandex.xplat.common.DefaultNetwork
import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.NetworkConfig
import com.yandex.xplat.common.Uri
import com.yandex.xplat.common.toPromise
import com.yandex.xplat.yandex.pay.CardBindingServiceError
import com.yandex.xplat.yandex.pay.CardBindingServiceErrorCode
import com.yandex.xplat.yandex.pay.ChallengeCallback
import com.yandex.xplat.yandex.pay.ClientPlatform
import com.yandex.xplat.yandex.pay.MobileBackendApi
import com.yandex.xplat.yandex.pay.MobileBackendAuthorization
import com.yandex.xplat.yandex.pay.NewCard
import com.yandex.xplat.yandex.pay.Payer
import com.yandex.xplat.yandex.pay.cardbinding.CardBindingService
import com.yandex.xplat.yandex.pay.cardbinding.DefaultCardDataCipher
import java.net.URL

public class DiehardApi(
    token: String,
    uid: String,
    resources: Resources,
    networkConfig: NetworkConfig,
    testing: Boolean
) {

    /**
     * The same token goes to the mobile backend client and to the card binding service, so both
     * use one environment.
     */
    private val serviceToken = ServiceToken(
        string = when (testing) {
            true -> resources.getString(R.string.service_token_staging)
            false -> resources.getString(R.string.service_token)
        }
    )
    private val serializer: JSONSerializer = DefaultJSONSerializer()
    private val network: Network = DefaultNetwork(
        url = when (testing) {
            true -> URL(resources.getString(R.string.diehard_api_base_url_staging))
            false -> URL(resources.getString(R.string.diehard_api_base_url))
        },
        config = networkConfig,
        serializer = serializer,
    )
    private val mobileNetwork: Network = DefaultNetwork(
        url = when (testing) {
            true -> URL(resources.getString(R.string.mobile_backend_base_url_staging))
            false -> URL(resources.getString(R.string.mobile_backend_base_url))
        },
        config = networkConfig,
        serializer = serializer,
    )

    /**
     * Kotlin runs property initializers in declaration order, so backendApi and mobileApi must
     * stay above cardBindingService, which reads them.
     */
    private val backendApi = DiehardBackendApi.create(network, serializer, token)
    private val mobileApi = MobileBackendApi.create(
        network = mobileNetwork,
        serializer = serializer,
        serviceToken = serviceToken,
        authorizationProvider = {
            toPromise(data = MobileBackendAuthorization.create(token = token, uid = uid))
        },
        clientPlatform = ClientPlatform.ANDROID,
        version = resources.getString(R.string.application_version),
        enableReprodMobileTesting = resources.getBoolean(R.bool.enable_reprod_mobile_testing),
        yandexPaySdkVersion = "0.2.1",
    )
    /**
     * The cipher's public key is a raw resource picked by the same testing flag as the URLs, so
     * staging keys go only with staging hosts.
     */
    private val cardBindingService = CardBindingService(
        payer = Payer(token, null),
        serviceToken = serviceToken,
        serializer = serializer,
        cipher = DefaultCardDataCipher(
            publicKeyRes = when (testing) {
                true -> R.raw.diehard_staging
                false -> R.raw.diehard_production
            },
            resources = resources,
        ),
        mobileBackendApi = mobileApi,
        diehardApi = backendApi,
        cvvMaxLength = resources.getInteger(R.integer.visa_cvv_length),
    )

    public fun bindCard(
        card: NewCard,
        callback: ChallengeCallback,
        completion: (Result<CardID?>) -> Unit
    ) {
        // The wrapper callback goes between the service and the caller, so each challenge event is
        // filtered before it is passed on.
        cardBindingService.addCard(card = card, challengeCallback = object : ChallengeCallback {

            override fun onResult(status: Boolean) {
                // A status is passed on only while isBinding(), and so
                // cardBindingService.isCancelled(), returns false.
                if (!isBinding()) callback.onResult(status = status)
            }

            override fun onUri(uri: Uri) {
                if (!isBinding()) callback.onUri(uri = uri)
            }
        }).map {
            completion(
                Result.success(CardID(string = it.cardId))
            )
        }.onError {
            // Cancellation is success with a null ID rather than a failure, so callers can tell a
            // user abort from an error. Authorization failures become a generic
            // AuthorizationException, and any other error is passed through unchanged.
            val result = when {
                it is CardBindingServiceError && it.code == CardBindingServiceErrorCode.cancelled -> Result.success(null)
                isAuthorizationError(it) -> Result.failure(AuthorizationException("Unauthorized"))
                else -> Result.failure(it)
            }

            completion(result)
        }
    }

    public fun cancelBinding() {
        cardBindingService.cancel()
    }

    public fun isBinding(): Boolean {
        return cardBindingService.isCancelled()
    }

}
