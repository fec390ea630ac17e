/*
 * Supplies the NicknameComponent that a NicknameFeatureModule builds from system bar settings,
 * three nickname use cases, the account object, a navigation event bus and a screen-time delegate.
 * The factory holds the module and seven providers. get() reads each provider once per call in
 * parameter order and passes the values to provideNicknameComponent, which forwards them unchanged
 * to the module.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;
import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.domain_my_account.MyAccount;
import ru.galnelio.domain_user.usecase.CheckNicknameAvailabilityUseCase;
import ru.galnelio.domain_user.usecase.GetMyAccountNicknameFlowUseCase;
import ru.galnelio.domain_user.usecase.UpdateMyAccountNicknameUseCase;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;
import ru.galnelio.feature_nickname.di.NicknameComponent;

public final class NicknameFeatureModule_ProvideNicknameComponentFactory implements Factory<NicknameComponent> {
  /**
   * Kept for the factory's whole life and reused by every get().
   */
  private final NicknameFeatureModule module;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  /**
   * This and the next two fields hold the three use cases; they follow system bar settings and
   * precede the account in every argument list.
   */
  private final Provider<CheckNicknameAvailabilityUseCase> checkNicknameAvailabilityUseCaseProvider;

  private final Provider<UpdateMyAccountNicknameUseCase> updateMyAccountNicknameUseCaseProvider;

  private final Provider<GetMyAccountNicknameFlowUseCase> getMyAccountNicknameFlowUseCaseProvider;

  private final Provider<MyAccount> myAccountProvider;

  private final Provider<NavigationEventBus> navigationEventBusProvider;

  private final Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider;

  /**
   * All seven provider parameters carry different types, so a misplaced argument is a compile
   * error instead of a wrongly built component.
   */
  public NicknameFeatureModule_ProvideNicknameComponentFactory(NicknameFeatureModule module,
      Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<CheckNicknameAvailabilityUseCase> checkNicknameAvailabilityUseCaseProvider,
      Provider<UpdateMyAccountNicknameUseCase> updateMyAccountNicknameUseCaseProvider,
      Provider<GetMyAccountNicknameFlowUseCase> getMyAccountNicknameFlowUseCaseProvider,
      Provider<MyAccount> myAccountProvider,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider) {
    this.module = module;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.checkNicknameAvailabilityUseCaseProvider = checkNicknameAvailabilityUseCaseProvider;
    this.updateMyAccountNicknameUseCaseProvider = updateMyAccountNicknameUseCaseProvider;
    this.getMyAccountNicknameFlowUseCaseProvider = getMyAccountNicknameFlowUseCaseProvider;
    this.myAccountProvider = myAccountProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.screenTimeSpentDelegateProvider = screenTimeSpentDelegateProvider;
  }

  @Override
  public NicknameComponent get() {
    // The seven values are fetched left to right before the module is called; a throwing provider
    // stops the remaining fetches and no component results. A second get() call fetches all seven
    // again.
    return provideNicknameComponent(module, systemBarSettingsProvider.get(),
        checkNicknameAvailabilityUseCaseProvider.get(), updateMyAccountNicknameUseCaseProvider.get(),
        getMyAccountNicknameFlowUseCaseProvider.get(), myAccountProvider.get(), navigationEventBusProvider.get(),
        screenTimeSpentDelegateProvider.get());
  }

  /**
   * Usable without a factory by a caller that already has the seven dependencies; their order
   * after instance matches the module method.
   */
  public static NicknameComponent provideNicknameComponent(NicknameFeatureModule instance,
      SystemBarSettings systemBarSettings, CheckNicknameAvailabilityUseCase checkNicknameAvailabilityUseCase,
      UpdateMyAccountNicknameUseCase updateMyAccountNicknameUseCase,
      GetMyAccountNicknameFlowUseCase getMyAccountNicknameFlowUseCase,
      MyAccount myAccount, NavigationEventBus navigationEventBus, ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    return Preconditions.d(instance.provideNicknameComponent(systemBarSettings, checkNicknameAvailabilityUseCase,
        updateMyAccountNicknameUseCase, getMyAccountNicknameFlowUseCase, myAccount, navigationEventBus,
        screenTimeSpentDelegate));
  }
}
