/*
 * Supplies a ValidatePhoneNumberUseCase through Dagger's Factory interface: get calls the held
 * module's provide method and null-checks what it returns.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_donation.usecase.ValidatePhoneNumberUseCase;

public final class DonationModule_ProvideValidatePhoneNumberUseCaseFactory implements Factory<ValidatePhoneNumberUseCase> {
  private final DonationModule module;

  private DonationModule_ProvideValidatePhoneNumberUseCaseFactory(DonationModule module) {
    this.module = module;
  }

  @Override
  public ValidatePhoneNumberUseCase get() {
    return provideValidatePhoneNumberUseCase(module);
  }

  public static ValidatePhoneNumberUseCase provideValidatePhoneNumberUseCase(DonationModule instance) {
    // A null from the module method raises an exception here, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideValidatePhoneNumberUseCase());
  }
}
