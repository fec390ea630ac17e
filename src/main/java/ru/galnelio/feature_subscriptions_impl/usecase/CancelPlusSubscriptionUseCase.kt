/*
 * Cancels the account's Plus subscription on the IO dispatcher, choosing the Google Play cancel
 * call or the general one from the stored subscription source.
 */
package ru.galnelio.feature_subscriptions_impl.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.galnelio.feature_subscriptions.SubscriptionSettings
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCase

class CancelPlusSubscriptionUseCase @Inject constructor(
    val api: API,
    val subscriptionSettings: SubscriptionSettings,
) : UseCase<Unit, Unit>(Dispatchers.IO) {

    override suspend fun execute(param: Unit) {
        // No network call is made without an active Plus subscription; the exception is thrown out
        // of execute instead.
        if (!subscriptionSettings.isPlusSubscriptionActive()) {
            throw Exception("Current account don`t have Plus subscription")
        }

        // Source 2 is a subscription bought through Google Play
        if (subscriptionSettings.getPlusSubscriptionSource() == 2) {
            api.methodsV2().cancelGooglePlaySubscription()
        } else {
            // Every source other than 2, including unrecognised values, goes through the general
            // cancel method.
            api.methodsV2().cancelPlusSubscription()
        }
    }
}
