/*
 * Reports a user's status for one subscription tier by reading the flags stored in
 * SubscriptionSettings and packing them into a Result. The tier comes in as the use case
 * parameter, and Dispatchers.IO is passed to the UseCaseV3 base class.
 */
package ru.galnelio.feature_subscriptions_impl.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.galnelio.feature_subscriptions.SubscriptionSettings
import ru.galnelio.osnova.usecase.UseCaseV3

class CheckSubscriptionUseCase @Inject constructor(
    private val subscriptionSettings: SubscriptionSettings
) : UseCaseV3<CheckSubscriptionUseCase.SubscriptionType, CheckSubscriptionUseCase.Result>(Dispatchers.IO) {

    /**
     * Tier selector, used as the input parameter of the use case.
     */
    enum class SubscriptionType {
        PLUS, PRO
    }

    /**
     * Snapshot of subscription flags returned for the requested tier.
     */
    data class Result(
        val hasSubscription: Boolean,
        val isSubscriptionActive: Boolean,
        val hasTrialPeriod: Boolean
    )

    /**
     * Every call reads the settings again, so the result reflects their values at call time.
     */
    override suspend fun execute(parameters: SubscriptionType): Result {
        return when (parameters) {
            // A trial counts as available unless it is both used and expired. For example, used =
            // true and expired = false still yields true.
            SubscriptionType.PLUS -> Result(
                hasSubscription = subscriptionSettings.hasPlusSubscription,
                isSubscriptionActive = subscriptionSettings.isPlusSubscriptionActive,
                hasTrialPeriod = !subscriptionSettings.isPlusTrialUsed || !subscriptionSettings.isPlusTrialExpired
            )
            // PRO never reports a trial period.
            SubscriptionType.PRO -> Result(
                hasSubscription = subscriptionSettings.hasProSubscription,
                isSubscriptionActive = subscriptionSettings.hasProSubscription,
                hasTrialPeriod = false
            )
        }
    }
}
