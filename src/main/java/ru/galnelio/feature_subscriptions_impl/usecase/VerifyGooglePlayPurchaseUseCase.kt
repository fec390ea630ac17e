/*
 * Sends a Google Play purchase token and its product id to the API for verification. The call's
 * return value is discarded, so the use case yields only Unit.
 */
package ru.galnelio.feature_subscriptions_impl.usecase

import javax.inject.Inject

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCaseV3

class VerifyGooglePlayPurchaseUseCase @Inject constructor(
    private val api: API,
) : UseCaseV3<VerifyGooglePlayPurchaseUseCase.Parameters, Unit>() {

    override suspend fun execute(parameters: Parameters) {
        api.methods.verifyGooglePlayPurchase(
            token = parameters.purchaseToken,
            productId = parameters.productId
        )
    }

    data class Parameters(
        val purchaseToken: String,
        val productId: String
    )

}
