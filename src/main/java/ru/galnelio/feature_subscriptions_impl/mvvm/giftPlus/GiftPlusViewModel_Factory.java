/*
 * Builds GiftPlusViewModel instances that combine a userId given at runtime with eight injected
 * dependencies. create() captures one Provider per dependency. createViewModel(userId) pulls a
 * value from each Provider at call time and passes them, together with the userId, to newInstance,
 * which calls the GiftPlusViewModel constructor. Because the Providers are read on every
 * createViewModel call, each view model gets whatever the Providers return at that moment.
 * GiftPlusViewModel_Factory_Impl wraps this class to expose it as GiftPlusViewModel.Factory.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus;

import dagger.internal.Provider;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate;
import ru.galnelio.domain_user.UserRepository;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;
import ru.galnelio.feature_subscriptions.SubscriptionSettings;
import ru.galnelio.feature_subscriptions_impl.usecase.GetGiftPlusPaymentBillUseCase;
import ru.galnelio.feature_subscriptions_impl.usecase.GetPlusPricesUseCase;

public final class GiftPlusViewModel_Factory {
  /**
   * Suppliers for every constructor argument except userId; each one is asked once per
   * createViewModel call, in the order the fields are declared.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetPlusPricesUseCase> getPlusPricesUseCaseProvider;

  private final Provider<GetGiftPlusPaymentBillUseCase> getGiftPlusPaymentBillUseCaseProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SubscriptionSettings> subscriptionSettingsProvider;

  private final Provider<SnackbarDelegate> snackbarDelegateProvider;

  private final Provider<NavigationEventBus> navigationEventBusProvider;

  private final Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider;

  /**
   * Private, so instances come only from create(), which passes its arguments through in the same
   * order.
   */
  private GiftPlusViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetPlusPricesUseCase> getPlusPricesUseCaseProvider,
      Provider<GetGiftPlusPaymentBillUseCase> getGiftPlusPaymentBillUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SubscriptionSettings> subscriptionSettingsProvider,
      Provider<SnackbarDelegate> snackbarDelegateProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getPlusPricesUseCaseProvider = getPlusPricesUseCaseProvider;
    this.getGiftPlusPaymentBillUseCaseProvider = getGiftPlusPaymentBillUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.subscriptionSettingsProvider = subscriptionSettingsProvider;
    this.snackbarDelegateProvider = snackbarDelegateProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.screenTimeSpentDelegateProvider = screenTimeSpentDelegateProvider;
  }

  /**
   * The eight Providers are stored but not read here, so nothing is resolved until createViewModel
   * runs.
   */
  public static GiftPlusViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetPlusPricesUseCase> getPlusPricesUseCaseProvider,
      Provider<GetGiftPlusPaymentBillUseCase> getGiftPlusPaymentBillUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SubscriptionSettings> subscriptionSettingsProvider,
      Provider<SnackbarDelegate> snackbarDelegateProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider) {
    return new GiftPlusViewModel_Factory(userRepositoryProvider, getPlusPricesUseCaseProvider, getGiftPlusPaymentBillUseCaseProvider, analyticsManagerProvider, subscriptionSettingsProvider, snackbarDelegateProvider, navigationEventBusProvider, screenTimeSpentDelegateProvider);
  }

  /**
   * Takes values that are already resolved, so a view model can be built without any Provider. The
   * arguments must follow the GiftPlusViewModel constructor order, with userId first;
   * navigationBus receives the value from navigationEventBusProvider.
   */
  public static GiftPlusViewModel newInstance(int userId, UserRepository userRepository,
      GetPlusPricesUseCase getPlusPricesUseCase, GetGiftPlusPaymentBillUseCase getGiftPlusPaymentBillUseCase,
      AnalyticsManager analyticsManager, SubscriptionSettings subscriptionSettings,
      SnackbarDelegate snackbarDelegate, NavigationEventBus navigationBus,
      ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    return new GiftPlusViewModel(userId, userRepository, getPlusPricesUseCase, getGiftPlusPaymentBillUseCase, analyticsManager, subscriptionSettings, snackbarDelegate, navigationBus, screenTimeSpentDelegate);
  }

  /**
   * userId is the only argument the caller supplies; the other eight are resolved from the
   * Providers in constructor order. For example, createViewModel(42) yields a view model built
   * with userId 42 and the current get() result of each of the eight Providers.
   */
  public GiftPlusViewModel createViewModel(int userId) {
    return newInstance(userId, userRepositoryProvider.get(), getPlusPricesUseCaseProvider.get(), getGiftPlusPaymentBillUseCaseProvider.get(), analyticsManagerProvider.get(), subscriptionSettingsProvider.get(), snackbarDelegateProvider.get(), navigationEventBusProvider.get(), screenTimeSpentDelegateProvider.get());
  }
}
