package ru.galnelio.osnova.mvvm.preference.account.ktx

import android.content.Context
import ru.galnelio.feature_subscriptions_impl.usecase.GetPlusSubscriptionInfoUseCase
import ru.galnelio.osnova.R
import ru.galnelio.osnova.models.SubsiteCredentialsModel
import ru.galnelio.osnova.modules.auth.Credentials

/**
 * Returns the first credential whose type matches, or null when none does.
 */
fun SubsiteCredentialsModel.findPasswordCredential() = credentials
    .find { it.type == "password" }

fun SubsiteCredentialsModel.findYandexCredential() = credentials
    .find { it.type == "yandex" }

/**
 * The e-mail sign-in of the account: its login is the address.
 */
fun emailCredential(model: SubsiteCredentialsModel) = model.findPasswordCredential()

fun googleCredential(model: SubsiteCredentialsModel) = model.credentials
    .find { it.type == Credentials.GOOGLE.socialName }

fun appleCredential(model: SubsiteCredentialsModel) = model.credentials
    .find { it.type == Credentials.APPLE.socialName }

/**
 * The same credentials without the one of the given id (after it was unlinked).
 */
fun SubsiteCredentialsModel.withoutSocial(socialId: String) =
    SubsiteCredentialsModel(credentials.filterNot { it.id == socialId })

/**
 * The Plus row's subtitle: no subscription, or until when it is paid or renewed.
 */
fun subscriptionText(state: GetPlusSubscriptionInfoUseCase.SubscriptionState, context: Context): String = when (state) {
    GetPlusSubscriptionInfoUseCase.SubscriptionState.NoPlus -> context.getString(R.string.subscription_plus_none)
    is GetPlusSubscriptionInfoUseCase.SubscriptionState.ActiveNotRecurring -> context.getString(R.string.subscription_plus_paid_until, state.date)
    is GetPlusSubscriptionInfoUseCase.SubscriptionState.ActiveRecurringGoogleOrSitePayment -> context.getString(R.string.subscription_plus_renews, state.date)
    GetPlusSubscriptionInfoUseCase.SubscriptionState.ActiveRecurringApplePayment -> context.getString(R.string.subscription_plus_active)
}
