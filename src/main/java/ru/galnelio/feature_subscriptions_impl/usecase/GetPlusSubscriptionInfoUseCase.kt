/*
 * Fetches the Plus subscription info from the API, maps it into a SubscriptionInfoModel and
 * classifies it into a SubscriptionState. The local SubscriptionSettings flag decides whether the
 * user has Plus at all. Only after that do the model's active and recurring flags and its payment
 * source pick the state, with dates formatted as dd.MM.yyyy.
 */
package ru.galnelio.feature_subscriptions_impl.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.feature_subscriptions.SubscriptionSettings
import ru.galnelio.feature_subscriptions_impl.mapper.SubscriptionInfoMapper
import ru.galnelio.feature_subscriptions_impl.model.SubscriptionInfoModel
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCase

class GetPlusSubscriptionInfoUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: API,
    private val subscriptionInfoMapper: SubscriptionInfoMapper,
    private val subscriptionSettings: SubscriptionSettings
) : UseCase<Unit, GetPlusSubscriptionInfoUseCase.SubscriptionState>(Dispatchers.IO) {
    sealed interface SubscriptionState {
        object NoPlus : SubscriptionState
        data class ActiveNotRecurring(val date: String) : SubscriptionState
        data class ActiveRecurringGoogleOrSitePayment(val date: String) : SubscriptionState
        object ActiveRecurringApplePayment : SubscriptionState
    }

    override suspend fun execute(parameters: Unit): SubscriptionState {
        // The network call and the mapping run even when the user is not Plus, so a failed request
        // throws before the NoPlus check is reached.
        val subscriptionInfo = api.getMethodsV2().getPlusSubscriptionInfo().result
            ?: throw Exception("При запросе произошла ошибка")
        val subscriptionInfoModel = subscriptionInfoMapper.convert(subscriptionInfo)

        val source = subscriptionInfoModel.source
        val isRecurring = subscriptionInfoModel.isRecurring

        if (!subscriptionSettings.isPlus) return SubscriptionState.NoPlus

        // For an active recurring subscription, App Store yields a state with no date, while
        // Google Play and site payments carry the next transaction date. Source NONE is treated as
        // inconsistent and throws.
        return if (subscriptionInfoModel.isActive && isRecurring) {
            when (source) {
                SubscriptionInfoModel.Source.NONE -> throw Exception("illegal state-> source: $source isActive: true isRecurring: true")
                SubscriptionInfoModel.Source.APPSTORE -> SubscriptionState.ActiveRecurringApplePayment
                SubscriptionInfoModel.Source.GOOGLE_PLAY -> SubscriptionState.ActiveRecurringGoogleOrSitePayment(DateHelper(context).formatDate(subscriptionInfoModel.dateNextTransaction, "dd.MM.yyyy"))
                SubscriptionInfoModel.Source.SITE -> SubscriptionState.ActiveRecurringGoogleOrSitePayment(DateHelper(context).formatDate(subscriptionInfoModel.dateNextTransaction, "dd.MM.yyyy"))
            }
        } else if (subscriptionInfoModel.isActive && !isRecurring) {
            // An active subscription that is not recurring shows the paid-until date instead of a
            // next charge date.
            SubscriptionState.ActiveNotRecurring(
                DateHelper(context).formatDate(
                    subscriptionInfoModel.paidUntil,
                    "dd.MM.yyyy"
                )
            )
        } else {
            // Any inactive subscription for a Plus user throws instead of returning NoPlus.
            throw Exception("illegal state-> source: $source isActive: false isRecurring: $isRecurring")
        }
    }
}
