/*
 * Supplies the DonationComponent that a DonationFeatureModule builds from twelve dependencies: a
 * navigation event bus, system bar settings, a user repository, an avatar provider, preference
 * storage, six donation use cases and a screen-time delegate. The factory holds the module and one
 * provider per dependency. get() reads every provider once per call in parameter order and hands
 * the values, with the stored module, to provideDonationComponent, which passes them unchanged to
 * the module.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;
import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.domain_donation.usecase.ConfirmPhoneNumberUseCase;
import ru.galnelio.domain_donation.usecase.RegisterPhoneNumberUseCase;
import ru.galnelio.domain_donation.usecase.SendConfirmationCodeUseCase;
import ru.galnelio.domain_donation.usecase.ValidateCodeUseCase;
import ru.galnelio.domain_donation.usecase.ValidateDonationAmountUseCase;
import ru.galnelio.domain_donation.usecase.ValidatePhoneNumberUseCase;
import ru.galnelio.domain_user.UserRepository;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;
import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.feature_donation.di.DonationComponent;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class DonationFeatureModule_ProvideDonationComponentFactory implements Factory<DonationComponent> {
  /**
   * Set once in the constructor; every get() calls the same module object.
   */
  private final DonationFeatureModule module;

  private final Provider<NavigationEventBus> navigationEventBusProvider;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Each get() on this field yields an AvatarProvider instance, which becomes the fourth argument
   * after the module.
   */
  private final Provider<AvatarProvider> avatarProviderProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * This and the next five fields hold the six use cases; they always follow preference storage
   * and precede the screen-time delegate in every argument list.
   */
  private final Provider<ValidateDonationAmountUseCase> validateDonationAmountUseCaseProvider;

  private final Provider<ValidatePhoneNumberUseCase> validatePhoneNumberUseCaseProvider;

  private final Provider<ValidateCodeUseCase> validateCodeUseCaseProvider;

  private final Provider<ConfirmPhoneNumberUseCase> confirmPhoneNumberUseCaseProvider;

  private final Provider<RegisterPhoneNumberUseCase> registerPhoneNumberUseCaseProvider;

  private final Provider<SendConfirmationCodeUseCase> sendConfirmationCodeUseCaseProvider;

  private final Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider;

  /**
   * Each parameter has its own Provider type, so providers passed in the wrong slots fail to
   * compile instead of miswiring the component.
   */
  public DonationFeatureModule_ProvideDonationComponentFactory(DonationFeatureModule module,
      Provider<NavigationEventBus> navigationEventBusProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AvatarProvider> avatarProviderProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<ValidateDonationAmountUseCase> validateDonationAmountUseCaseProvider,
      Provider<ValidatePhoneNumberUseCase> validatePhoneNumberUseCaseProvider,
      Provider<ValidateCodeUseCase> validateCodeUseCaseProvider,
      Provider<ConfirmPhoneNumberUseCase> confirmPhoneNumberUseCaseProvider,
      Provider<RegisterPhoneNumberUseCase> registerPhoneNumberUseCaseProvider,
      Provider<SendConfirmationCodeUseCase> sendConfirmationCodeUseCaseProvider,
      Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider) {
    this.module = module;
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.avatarProviderProvider = avatarProviderProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.validateDonationAmountUseCaseProvider = validateDonationAmountUseCaseProvider;
    this.validatePhoneNumberUseCaseProvider = validatePhoneNumberUseCaseProvider;
    this.validateCodeUseCaseProvider = validateCodeUseCaseProvider;
    this.confirmPhoneNumberUseCaseProvider = confirmPhoneNumberUseCaseProvider;
    this.registerPhoneNumberUseCaseProvider = registerPhoneNumberUseCaseProvider;
    this.sendConfirmationCodeUseCaseProvider = sendConfirmationCodeUseCaseProvider;
    this.screenTimeSpentDelegateProvider = screenTimeSpentDelegateProvider;
  }

  @Override
  public DonationComponent get() {
    // All twelve values are fetched left to right before the module is invoked; if one provider
    // throws, the providers after it are not asked and no component is built. Each call repeats
    // every fetch, so nothing from an earlier call is reused.
    return provideDonationComponent(module, navigationEventBusProvider.get(), systemBarSettingsProvider.get(),
        userRepositoryProvider.get(), avatarProviderProvider.get(), preferenceStorageProvider.get(),
        validateDonationAmountUseCaseProvider.get(), validatePhoneNumberUseCaseProvider.get(),
        validateCodeUseCaseProvider.get(), confirmPhoneNumberUseCaseProvider.get(),
        registerPhoneNumberUseCaseProvider.get(), sendConfirmationCodeUseCaseProvider.get(),
        screenTimeSpentDelegateProvider.get());
  }

  /**
   * Usable without a factory instance when the caller already holds all twelve dependencies; the
   * parameters after instance keep the same order as the module's provideDonationComponent.
   */
  public static DonationComponent provideDonationComponent(DonationFeatureModule instance,
      NavigationEventBus navigationEventBus, SystemBarSettings systemBarSettings, UserRepository userRepository,
      AvatarProvider avatarProvider, PreferenceStorage preferenceStorage,
      ValidateDonationAmountUseCase validateDonationAmountUseCase,
      ValidatePhoneNumberUseCase validatePhoneNumberUseCase, ValidateCodeUseCase validateCodeUseCase,
      ConfirmPhoneNumberUseCase confirmPhoneNumberUseCase, RegisterPhoneNumberUseCase registerPhoneNumberUseCase,
      SendConfirmationCodeUseCase sendConfirmationCodeUseCase, ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    // The arguments are forwarded in the order received, with nothing added or dropped.
    return Preconditions.d(instance.provideDonationComponent(navigationEventBus, systemBarSettings, userRepository,
        avatarProvider, preferenceStorage, validateDonationAmountUseCase, validatePhoneNumberUseCase,
        validateCodeUseCase, confirmPhoneNumberUseCase, registerPhoneNumberUseCase, sendConfirmationCodeUseCase,
        screenTimeSpentDelegate));
  }
}
