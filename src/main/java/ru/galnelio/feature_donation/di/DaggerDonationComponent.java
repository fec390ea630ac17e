/*
 * Wires the donation feature's injection graph from a DonationModule. The Builder requires a
 * module, and the component constructor then runs initialize once. initialize chains module-backed
 * providers into two view-model factories and wraps those in Factory interfaces. The two inject
 * methods fill DonationRegistrationFragment and DonationAmountFragment with screen starters,
 * system bar settings and a screen-time delegate, asking the module for each value at injection
 * time. The amount and confirm-number starters receive factory interfaces, while the
 * register-number starter receives a RegisterNumberViewModel built directly from module-provided
 * values.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.domain_donation.usecase.ConfirmPhoneNumberUseCase;
import ru.galnelio.domain_donation.usecase.ValidateCodeUseCase;
import ru.galnelio.domain_donation.usecase.ValidateDonationAmountUseCase;
import ru.galnelio.domain_user.UserRepository;
import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountFragment;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountFragment_MembersInjector;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountViewModel;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountViewModel_Factory;
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountViewModel_Factory_Impl;
import ru.galnelio.feature_donation.mvvm.donationRegistration.DonationRegistrationFragment;
import ru.galnelio.feature_donation.mvvm.donationRegistration.DonationRegistrationFragment_MembersInjector;
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberViewModel;
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberViewModel_Factory;
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberViewModel_Factory_Impl;
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberViewModel;

public final class DaggerDonationComponent {
  private DaggerDonationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DonationModule module;

    private Builder() {
    }

    public Builder setModule(DonationModule module) {
      // A null module is rejected here with a NullPointerException, at the setter rather than
      // later.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DonationComponent build() {
      // Throws if setModule was not called, before any provider is created.
      Preconditions.checkBuilderRequirement(module, DonationModule.class);
      return new DonationComponentImpl(module);
    }
  }

  private static final class DonationComponentImpl implements DonationComponent {
    /**
     * Every provider and helper below reads this field, so it must be assigned before initialize
     * runs.
     */
    private final DonationModule module;

    private final DonationComponentImpl donationComponentImpl = this;

    /**
     * Not final because initialize, not the constructor body, assigns these; they are created once
     * and reused by the screen-starter methods on every injection.
     */
    Provider<UserRepository> provideUserRepositoryProvider;

    Provider<AvatarProvider> provideAvatarProvider;

    Provider<ValidateDonationAmountUseCase> provideValidateDonationAmountUseCaseProvider;

    /**
     * Captures the three providers declared above; it must be created after them, since create
     * stores their current field values and would store null if initialize assigned it first.
     */
    DonationAmountViewModel_Factory donationAmountViewModelProvider;

    /**
     * The amount-screen Factory interface over donationAmountViewModelProvider;
     * amountScreenStarter reads it on every call.
     */
    Provider<DonationAmountViewModel.Factory> providerFactoryProvider;

    Provider<ConfirmPhoneNumberUseCase> provideConfirmPhoneNumberUseCaseProvider;

    Provider<ValidateCodeUseCase> provideValidateCodeUseCaseProvider;

    /**
     * Built from the two use-case providers above and subject to the same ordering rule.
     */
    ConfirmNumberViewModel_Factory confirmNumberViewModelProvider;

    Provider<ConfirmNumberViewModel.Factory> providerFactoryProvider2;

    /**
     * The order of the two statements matters: initialize reads the module field rather than its
     * parameter, so the field must be set first.
     */
    DonationComponentImpl(DonationModule moduleParam) {
      this.module = moduleParam;
      initialize(moduleParam);

    }

    /**
     * Each line depends on fields assigned on earlier lines, so reordering passes null into
     * create. The module-backed providers created here only store the module; its provide methods
     * run later, when a provider's get() is called.
     */
    private void initialize(final DonationModule moduleParam) {
      this.provideUserRepositoryProvider = DonationModule_ProvideUserRepositoryFactory.create(module);
      this.provideAvatarProvider = DonationModule_ProvideAvatarProviderFactory.create(module);
      this.provideValidateDonationAmountUseCaseProvider = DonationModule_ProvideValidateDonationAmountUseCaseFactory.create(module);
      this.donationAmountViewModelProvider = DonationAmountViewModel_Factory.create(provideUserRepositoryProvider, provideAvatarProvider, provideValidateDonationAmountUseCaseProvider);
      this.providerFactoryProvider = DonationAmountViewModel_Factory_Impl.createFactoryProvider(donationAmountViewModelProvider);
      this.provideConfirmPhoneNumberUseCaseProvider = DonationModule_ProvideConfirmPhoneNumberUseCaseFactory.create(module);
      this.provideValidateCodeUseCaseProvider = DonationModule_ProvideValidateCodeUseCaseFactory.create(module);
      this.confirmNumberViewModelProvider = ConfirmNumberViewModel_Factory.create(provideConfirmPhoneNumberUseCaseProvider, provideValidateCodeUseCaseProvider);
      this.providerFactoryProvider2 = ConfirmNumberViewModel_Factory_Impl.createFactoryProvider(confirmNumberViewModelProvider);
    }

    @Override
    public void inject(DonationRegistrationFragment donationRegistrationFragment) {
      injectDonationRegistrationFragment(donationRegistrationFragment);
    }

    @Override
    public void inject(DonationAmountFragment donationAmountFragment) {
      injectDonationAmountFragment(donationAmountFragment);
    }

    /**
     * Each call builds a new screen starter and asks the module for system bar settings and the
     * screen-time delegate again; nothing is cached between fragments.
     */
    private DonationAmountFragment injectDonationAmountFragment(DonationAmountFragment instance) {
      DonationAmountFragment_MembersInjector.injectDonationAmountScreenStarter(instance, amountScreenStarter());
      DonationAmountFragment_MembersInjector.injectSystemBarSettings(instance, DonationModule_ProvideSystemBarSettingsFactory.provideSystemBarSettings(module));
      DonationAmountFragment_MembersInjector.injectScreenTimeSpentDelegate(instance, DonationModule_ProvideScreenTimeSpentDelegateFactory.provideScreenTimeSpentDelegate(module));
      return instance;
    }

    /**
     * Each injection constructs a new RegisterNumberViewModel through registerNumberScreenStarter,
     * so two fragments never receive the same instance from this method.
     */
    private DonationRegistrationFragment injectDonationRegistrationFragment(
        DonationRegistrationFragment instance) {
      DonationRegistrationFragment_MembersInjector.injectRegisterNumberScreenStarter(instance, registerNumberScreenStarter());
      DonationRegistrationFragment_MembersInjector.injectConfirmNumberScreenStarter(instance, confirmNumberScreenStarter());
      DonationRegistrationFragment_MembersInjector.injectSystemBarSettings(instance, DonationModule_ProvideSystemBarSettingsFactory.provideSystemBarSettings(module));
      DonationRegistrationFragment_MembersInjector.injectScreenTimeSpentDelegate(instance, DonationModule_ProvideScreenTimeSpentDelegateFactory.provideScreenTimeSpentDelegate(module));
      return instance;
    }

    /**
     * Gets the ConfirmNumberViewModel.Factory from providerFactoryProvider2 and gives it to the
     * module, so the starter can create view models later instead of receiving one now.
     */
    ConfirmNumberScreenStarter confirmNumberScreenStarter() {
      return DonationModule_ProvideConfirmNumberScreenStarterFactory.provideConfirmNumberScreenStarter(module, providerFactoryProvider2.get());
    }

    /**
     * Same pattern for the amount screen, using providerFactoryProvider; the helper called routes
     * to the module's provideEditorScreenStarter.
     */
    DonationAmountScreenStarter amountScreenStarter() {
      return DonationModule_ProvideEditorScreenStarterFactory.provideDonationAmountScreenStarter(module, providerFactoryProvider.get());
    }

    /**
     * Unlike the other two starters, this one is handed a finished view model rather than a
     * factory.
     */
    RegisterNumberScreenStarter registerNumberScreenStarter() {
      return DonationModule_ProvideRegisterNumberScreenStarterFactory.provideRegisterNumberScreenStarter(module, createRegisterNumberViewModel());
    }

    /**
     * Passes five module-provided values in constructor order: preference storage, navigation
     * event bus, then the send-code, register-number and validate-number use cases. Each value is
     * checked for null by its factory before the constructor runs.
     */
    RegisterNumberViewModel createRegisterNumberViewModel() {
      return new RegisterNumberViewModel(DonationModule_ProvidePreferencesStorageFactory.providePreferenceStorage(module), DonationModule_ProvideNavigationEventBusFactory.provideNavigationEventBus(module), DonationModule_ProvideSendConfirmationCodeUseCaseFactory.provideSendConfirmationCodeUseCase(module), DonationModule_ProvideRegisterPhoneNumberUseCaseFactory.provideRegisterPhoneNumberUseCase(module), DonationModule_ProvideValidatePhoneNumberUseCaseFactory.provideValidatePhoneNumberUseCase(module));
    }
  }
}
