/*
 * Assembles the SubscriptionsComponent from seventeen dependencies: the Android context, the
 * flavor configuration, UI helpers (system bars, snackbar, in-app toast, navigation bus, dynamic
 * colors), payment and subscription services, analytics, the API client, the user repository and
 * the price provider. The static method forwards every argument unchanged, in the order received,
 * to the module instance's provider method and keeps no state between calls.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate;
import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.domain_user.UserRepository;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;
import ru.galnelio.feature_payment.Payment;
import ru.galnelio.feature_payment_api.dependencie.BillDeps;
import ru.galnelio.feature_payment_api.dependencie.PaymentDeps;
import ru.galnelio.feature_payment_api.service.PaymentService;
import ru.galnelio.feature_subscriptions.SubscriptionPricesProvider;
import ru.galnelio.feature_subscriptions.SubscriptionSettings;
import ru.galnelio.feature_subscriptions_impl.di.SubscriptionsComponent;
import ru.galnelio.feature_subscriptions_impl.service.SubscriptionService;
import ru.galnelio.osnova.sdk.API;
import ru.galnelio.osnova.toast.InAppToast;

public final class SubscriptionsFeatureModule_ProvideSubscriptionsComponentFactory implements Factory<SubscriptionsComponent> {
  /**
   * Payment is parameterized with PaymentDeps and BillDeps, so only a Payment bound with exactly
   * those type arguments can be injected here; the price provider and the screen-time delegate
   * come last.
   */
  public static SubscriptionsComponent provideSubscriptionsComponent(
      SubscriptionsFeatureModule instance, Context context, FlavorConfiguration configuration,
      SystemBarSettings systemBarSettings, SubscriptionSettings subscriptionSettings,
      AnalyticsManager analyticsManager, CoroutineDispatcher dispatcherIO,
      Payment<PaymentDeps, BillDeps> payment, PaymentService paymentService,
      SubscriptionService subscriptionService, SnackbarDelegate snackbarDelegate,
      InAppToast inAppToast, NavigationEventBus navigationEventBus, API api,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources,
      UserRepository accountUserRepository,
      SubscriptionPricesProvider subscriptionPricesProvider,
      ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    // The seventeen arguments are passed by position, so any change to the module method's
    // signature must be mirrored here; a null component throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsComponent(context, configuration, systemBarSettings, subscriptionSettings, analyticsManager, dispatcherIO, payment, paymentService, subscriptionService, snackbarDelegate, inAppToast, navigationEventBus, api, dynamicResources, accountUserRepository, subscriptionPricesProvider, screenTimeSpentDelegate));
  }
}
