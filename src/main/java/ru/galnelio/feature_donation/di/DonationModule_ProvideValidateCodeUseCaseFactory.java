/*
 * Supplies a ValidateCodeUseCase from DonationModule as a Provider bound to one module, or through
 * the static method for direct use. DaggerDonationComponent passes the Provider form to
 * ConfirmNumberViewModel_Factory after the confirm-phone provider. The static method throws if the
 * module returns null.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_donation.usecase.ValidateCodeUseCase;

public final class DonationModule_ProvideValidateCodeUseCaseFactory implements Factory<ValidateCodeUseCase> {
  private final DonationModule module;

  private DonationModule_ProvideValidateCodeUseCaseFactory(DonationModule module) {
    this.module = module;
  }

  @Override
  public ValidateCodeUseCase get() {
    return provideValidateCodeUseCase(module);
  }

  public static DonationModule_ProvideValidateCodeUseCaseFactory create(DonationModule module) {
    return new DonationModule_ProvideValidateCodeUseCaseFactory(module);
  }

  public static ValidateCodeUseCase provideValidateCodeUseCase(DonationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidateCodeUseCase());
  }
}
