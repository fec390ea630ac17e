/*
 * Supplies a ConfirmPhoneNumberUseCase from DonationModule, either as a Provider that remembers
 * one module or through a direct static call. DaggerDonationComponent keeps the Provider form and
 * hands it to ConfirmNumberViewModel_Factory. A null from the module ends in a
 * NullPointerException rather than a null dependency.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_donation.usecase.ConfirmPhoneNumberUseCase;

public final class DonationModule_ProvideConfirmPhoneNumberUseCaseFactory implements Factory<ConfirmPhoneNumberUseCase> {
  private final DonationModule module;

  private DonationModule_ProvideConfirmPhoneNumberUseCaseFactory(DonationModule module) {
    this.module = module;
  }

  @Override
  public ConfirmPhoneNumberUseCase get() {
    return provideConfirmPhoneNumberUseCase(module);
  }

  public static DonationModule_ProvideConfirmPhoneNumberUseCaseFactory create(DonationModule module) {
    return new DonationModule_ProvideConfirmPhoneNumberUseCaseFactory(module);
  }

  public static ConfirmPhoneNumberUseCase provideConfirmPhoneNumberUseCase(DonationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmPhoneNumberUseCase());
  }
}
