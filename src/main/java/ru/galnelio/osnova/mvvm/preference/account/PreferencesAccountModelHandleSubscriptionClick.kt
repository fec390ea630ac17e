/*
 * Routes a tap on the subscription entry by the model's current subscription state. Non-recurring
 * or absent plans navigate to a fixed screen, while recurring plans open the subscription edit
 * flow through callOpenSubscriptionEdit.
 */
package ru.galnelio.osnova.mvvm.preference.account

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_subscriptions_impl.usecase.GetPlusSubscriptionInfoUseCase.SubscriptionState
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog.SubscriptionPlusEditParam

internal suspend fun PreferencesAccountModel.handleSubscriptionClick() {
    when (mutableSubscriptionState.value) {
        is SubscriptionState.ActiveNotRecurring,
        SubscriptionState.NoPlus -> {
            navigate(ScreenData.ById(R.id.V7))
        }
        // Apple-billed recurring plans open the editor with autoRenew false, while Google- or
        // site-billed ones get autoRenew true, each with its own message.
        SubscriptionState.ActiveRecurringApplePayment -> {
            callOpenSubscriptionEdit(
                SubscriptionPlusEditParam(
                    autoRenew = false,
                    message = R.string.B6
                )
            )
        }
        is SubscriptionState.ActiveRecurringGoogleOrSitePayment -> {
            callOpenSubscriptionEdit(
                SubscriptionPlusEditParam(
                    autoRenew = true,
                    message = R.string.C6
                )
            )
        }
        // A null state makes the tap do nothing.
        null -> {
        }
    }
}
