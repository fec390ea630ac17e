/*
 * Builds NicknameEditorViewModel instances from five dependency providers. The static create
 * method stores the providers, and each get call reads one value from every provider. It then
 * passes those values in a fixed order to newInstance, which calls the view model constructor
 * directly. newInstance can also be called on its own when the caller already holds the five
 * dependencies and needs no providers.
 */
package ru.galnelio.feature_nickname.mvvm;

import dagger.internal.Provider;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;
import ru.galnelio.domain_my_account.MyAccount;
import ru.galnelio.domain_user.usecase.CheckNicknameAvailabilityUseCase;
import ru.galnelio.domain_user.usecase.GetMyAccountNicknameFlowUseCase;
import ru.galnelio.domain_user.usecase.UpdateMyAccountNicknameUseCase;

public final class NicknameEditorViewModel_Factory {
  /**
   * Providers are held rather than values, so dependencies are resolved on each get call and not
   * when the factory is built.
   */
  private final Provider<NavigationEventBus> navigationEventBusProvider;

  private final Provider<CheckNicknameAvailabilityUseCase> checkNicknameAvailabilityProvider;

  private final Provider<MyAccount> myAccountProvider;

  private final Provider<UpdateMyAccountNicknameUseCase> updateMyAccountNicknameProvider;

  private final Provider<GetMyAccountNicknameFlowUseCase> getMyAccountNicknameFlowProvider;

  private NicknameEditorViewModel_Factory(
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<CheckNicknameAvailabilityUseCase> checkNicknameAvailabilityProvider,
      Provider<MyAccount> myAccountProvider,
      Provider<UpdateMyAccountNicknameUseCase> updateMyAccountNicknameProvider,
      Provider<GetMyAccountNicknameFlowUseCase> getMyAccountNicknameFlowProvider) {
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.checkNicknameAvailabilityProvider = checkNicknameAvailabilityProvider;
    this.myAccountProvider = myAccountProvider;
    this.updateMyAccountNicknameProvider = updateMyAccountNicknameProvider;
    this.getMyAccountNicknameFlowProvider = getMyAccountNicknameFlowProvider;
  }

  /**
   * Every provider is asked again on each call. Whether two view models share a dependency
   * therefore depends on how each provider is scoped, not on this factory.
   */
  public NicknameEditorViewModel get() {
    return newInstance(navigationEventBusProvider.get(), checkNicknameAvailabilityProvider.get(), myAccountProvider.get(), updateMyAccountNicknameProvider.get(), getMyAccountNicknameFlowProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory. The providers are
   * stored as given and are not read until get is called.
   */
  public static NicknameEditorViewModel_Factory create(
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<CheckNicknameAvailabilityUseCase> checkNicknameAvailabilityProvider,
      Provider<MyAccount> myAccountProvider,
      Provider<UpdateMyAccountNicknameUseCase> updateMyAccountNicknameProvider,
      Provider<GetMyAccountNicknameFlowUseCase> getMyAccountNicknameFlowProvider) {
    return new NicknameEditorViewModel_Factory(navigationEventBusProvider, checkNicknameAvailabilityProvider, myAccountProvider, updateMyAccountNicknameProvider, getMyAccountNicknameFlowProvider);
  }

  /**
   * The argument order must match the view model constructor: navigation bus, availability check,
   * account, nickname update, then nickname flow.
   */
  public static NicknameEditorViewModel newInstance(NavigationEventBus navigationEventBus,
      CheckNicknameAvailabilityUseCase checkNicknameAvailability, MyAccount myAccount,
      UpdateMyAccountNicknameUseCase updateMyAccountNickname,
      GetMyAccountNicknameFlowUseCase getMyAccountNicknameFlow) {
    return new NicknameEditorViewModel(navigationEventBus, checkNicknameAvailability, myAccount, updateMyAccountNickname, getMyAccountNicknameFlow);
  }
}
