/*
 * Wires three subscription screens from one SubscriptionsModule that is given to the builder. The
 * constructor runs initialize once, which sets up the provider chain feeding
 * GiftPlusViewModel_Factory. The gift screen therefore receives a view-model factory, while the
 * Plus and Pro screens receive view models already built by createPlusMoreViewModel and
 * createProMoreViewModel. Those create methods, and the helpers they call, go back to the module
 * on every injection instead of reusing the provider fields. Each public inject method delegates
 * to a private method that fills the fragment's members and returns it.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate;
import ru.galnelio.domain_user.UserRepository;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;
import ru.galnelio.feature_subscriptions.SubscriptionSettings;
import ru.galnelio.feature_subscriptions_impl.mapper.SubscriptionInfoMapper;
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusFragment;
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusFragment_MembersInjector;
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusViewModel;
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusViewModel_Factory;
import ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus.GiftPlusViewModel_Factory_Impl;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreFragment;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreFragment_MembersInjector;
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreViewModel;
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.ProMoreFragment;
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.ProMoreFragment_MembersInjector;
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.ProMoreViewModel;
import ru.galnelio.feature_subscriptions_impl.providers.ProMorePriceStringProvider;
import ru.galnelio.feature_subscriptions_impl.providers.ProMoreTypeOptionStatesProvider;
import ru.galnelio.feature_subscriptions_impl.usecase.GetGiftPlusPaymentBillUseCase;
import ru.galnelio.feature_subscriptions_impl.usecase.GetPlusPricesUseCase;
import ru.galnelio.feature_subscriptions_impl.usecase.UpdatePlusSubscriptionInfoUseCase;

public final class DaggerSubscriptionsComponent {
  private DaggerSubscriptionsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SubscriptionsModule module;

    private Builder() {
    }

    public Builder setModule(SubscriptionsModule module) {
      this.module = Preconditions.b(module);
      return this;
    }

    public SubscriptionsComponent build() {
      // Throws if setModule was skipped, since every provider and create method below reads this
      // module.
      Preconditions.checkBuilderRequirement(module, SubscriptionsModule.class);
      return new SubscriptionsComponentImpl(module);
    }
  }

  private static final class SubscriptionsComponentImpl implements SubscriptionsComponent {
    private final SubscriptionsModule module;

    private final SubscriptionsComponentImpl component = this;

    /**
     * The eight provider fields below are read only by initialize, to build the gift view-model
     * factory; the other screens do not use them.
     */
    Provider<UserRepository> userRepositoryProvider;

    Provider<GetPlusPricesUseCase> getPlusPricesUseCaseProvider;

    Provider<GetGiftPlusPaymentBillUseCase> giftPlusPaymentBillUseCaseProvider;

    Provider<AnalyticsManager> analyticsManagerProvider;

    Provider<SubscriptionSettings> subscriptionSettingsProvider;

    Provider<SnackbarDelegate> snackbarDelegateProvider;

    Provider<NavigationEventBus> navigationEventBusProvider;

    Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider;

    GiftPlusViewModel_Factory giftPlusViewModelFactory;

    Provider<GiftPlusViewModel.Factory> giftPlusViewModelFactoryProvider;

    SubscriptionsComponentImpl(SubscriptionsModule module) {
      this.module = module;
      initialize(module);
    }

    /**
     * All eight providers must be assigned before GiftPlusViewModel_Factory.create reads them, and
     * that factory must exist before its interface wrapper; reordering would pass nulls.
     */
    private void initialize(final SubscriptionsModule module) {
      this.userRepositoryProvider = SubscriptionsModule_ProvideUserRepositoryFactory.create(module);
      this.getPlusPricesUseCaseProvider = SubscriptionsModule_ProvideGetPlusPricesUseCaseFactory.create(module);
      this.giftPlusPaymentBillUseCaseProvider = SubscriptionsModule_ProvideGetGiftPlusPaymentBillUseCaseFactory.create(module);
      this.analyticsManagerProvider = SubscriptionsModule_ProvideAnalyticManagerFactory.create(module);
      this.subscriptionSettingsProvider = SubscriptionsModule_ProvideSubscriptionSettingsFactory.create(module);
      this.snackbarDelegateProvider = SubscriptionsModule_ProvideSnackbarDelegateFactory.create(module);
      this.navigationEventBusProvider = SubscriptionsModule_ProvideNavigationEventBusFactory.create(module);
      this.screenTimeSpentDelegateProvider = SubscriptionsModule_ProvideScreenTimeSpentDelegateFactory.create(module);
      // Arguments are matched by position, so this order must follow the parameter order of
      // GiftPlusViewModel_Factory.create.
      this.giftPlusViewModelFactory = GiftPlusViewModel_Factory.create(userRepositoryProvider, getPlusPricesUseCaseProvider, giftPlusPaymentBillUseCaseProvider, analyticsManagerProvider, subscriptionSettingsProvider, snackbarDelegateProvider, navigationEventBusProvider, screenTimeSpentDelegateProvider);
      this.giftPlusViewModelFactoryProvider = GiftPlusViewModel_Factory_Impl.create(giftPlusViewModelFactory);
    }

    /**
     * Unlike the Plus and Pro screens, the gift screen is given a view-model factory, not a built
     * view model. Flavor configuration, system bar settings and dynamic colors are fetched from
     * the module anew for each fragment.
     */
    private GiftPlusFragment injectGiftPlusFragment2(GiftPlusFragment instance) {
      GiftPlusFragment_MembersInjector.injectFlavorConfiguration(instance, SubscriptionsModule_ProvideFlavorConfigurationFactory.provideFlavorConfiguration(module));
      GiftPlusFragment_MembersInjector.injectSystemBarSettings(instance, SubscriptionsModule_ProvideSystemBarSettingFactory.provide(module));
      GiftPlusFragment_MembersInjector.injectDynamicColors(instance, SubscriptionsModule_ProvideDynamicColorsFactory.provideDynamicColors(module));
      GiftPlusFragment_MembersInjector.injectViewModelFactory(instance, giftPlusViewModelFactoryProvider.get());
      return instance;
    }

    private PlusMoreFragment injectPlusMoreFragment2(PlusMoreFragment instance) {
      // A new PlusMoreViewModel is constructed for every injection, so two fragments never share
      // one.
      PlusMoreFragment_MembersInjector.injectViewModel(instance, createPlusMoreViewModel());
      PlusMoreFragment_MembersInjector.injectFlavorConfiguration(instance, SubscriptionsModule_ProvideFlavorConfigurationFactory.provideFlavorConfiguration(module));
      PlusMoreFragment_MembersInjector.injectSystemBarSettings(instance, SubscriptionsModule_ProvideSystemBarSettingFactory.provide(module));
      PlusMoreFragment_MembersInjector.injectDynamicColors(instance, SubscriptionsModule_ProvideDynamicColorsFactory.provideDynamicColors(module));
      return instance;
    }

    /**
     * The Pro screen receives only a freshly built view model and the system bar settings, nothing
     * else from the module.
     */
    private ProMoreFragment injectProMoreFragment2(ProMoreFragment instance) {
      ProMoreFragment_MembersInjector.injectViewModel(instance, createProMoreViewModel());
      ProMoreFragment_MembersInjector.injectSystemBarSettings(instance, SubscriptionsModule_ProvideSystemBarSettingFactory.provide(module));
      return instance;
    }

    /**
     * The public entry points only delegate, and the fragment returned by the private method is
     * dropped.
     */
    @Override
    public void injectPlusMoreFragment(PlusMoreFragment fragment) {
      injectPlusMoreFragment2(fragment);
    }

    @Override
    public void injectGiftPlusFragment(GiftPlusFragment fragment) {
      injectGiftPlusFragment2(fragment);
    }

    @Override
    public void injectProMoreFragment(ProMoreFragment fragment) {
      injectProMoreFragment2(fragment);
    }

    /**
     * Assembles the ten constructor arguments in PlusMoreViewModel's parameter order. Every
     * argument but one comes from a module helper; createUpdatePlusSubscriptionInfoUseCase builds
     * its own chain. The analytics manager, navigation bus and subscription settings are fetched
     * here through static helpers, not through the provider fields that serve the gift screen.
     */
    PlusMoreViewModel createPlusMoreViewModel() {
      return new PlusMoreViewModel(SubscriptionsModule_ProvideCheckSubscriptionUseCaseFactory.provideCheckSubscriptionUseCase(module), SubscriptionsModule_ProvideGetPlusPaymentBillUseCaseFactory.provideGetPlusPaymentBillUseCase(module), createUpdatePlusSubscriptionInfoUseCase(), SubscriptionsModule_ProvideUpdateAccountUseCaseFactory.provide(module), SubscriptionsModule_ProvideAnalyticManagerFactory.provideAnalyticsManager(module), SubscriptionsModule_ProvideSubscriptionSettingsFactory.provide(module), SubscriptionsModule_ProvideInAppToastFactory.provideInAppToast(module), SubscriptionsModule_ProvideNavigationEventBusFactory.provideNavigationEventBus(module), SubscriptionsModule_ProvidePlusMoreStringProviderFactory.provide(module), SubscriptionsModule_ProvideScreenTimeSpentDelegateFactory.provide(module));
    }

    /**
     * The price string provider depends on a subscription prices provider, which is fetched from
     * the module first and passed in.
     */
    ProMorePriceStringProvider createProMorePriceStringProvider() {
      return SubscriptionsModule_ProvideProMorePriceStringProviderFactory.provide(module, SubscriptionsModule_ProvideSubscriptionPricesProviderFactory.provide(module));
    }

    /**
     * Builds a fresh price string provider for the option states, independent of any other one
     * built in the same injection.
     */
    ProMoreTypeOptionStatesProvider createProMoreTypeOptionStatesProvider() {
      return SubscriptionsModule_ProvideProMoreTypeOptionStatesProviderFactory.provide(module, createProMorePriceStringProvider());
    }

    /**
     * createProMorePriceStringProvider runs twice here, once inside
     * createProMoreTypeOptionStatesProvider and once for the fifth argument. As a result, the
     * module's price string and prices methods are each called twice per ProMore injection.
     */
    ProMoreViewModel createProMoreViewModel() {
      return new ProMoreViewModel(SubscriptionsModule_ProvideAnalyticManagerFactory.provideAnalyticsManager(module), SubscriptionsModule_ProvideBuyProUrlProviderFactory.provideBuyProUrlProvider(module), SubscriptionsModule_ProvideProMoreBenefitStatesProviderFactory.provide(module), createProMoreTypeOptionStatesProvider(), createProMorePriceStringProvider(), SubscriptionsModule_ProvideScreenTimeSpentDelegateFactory.provide(module));
    }

    /**
     * A new SubscriptionInfoMapper is created on each call and handed to the module together with
     * the subscription settings.
     */
    UpdatePlusSubscriptionInfoUseCase createUpdatePlusSubscriptionInfoUseCase() {
      return SubscriptionsModule_ProvideUpdatePlusSubscriptionInfoUseCaseFactory.provide(module, new SubscriptionInfoMapper(), SubscriptionsModule_ProvideSubscriptionSettingsFactory.provide(module));
    }
  }
}
