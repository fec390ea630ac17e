/*
 * Supplies a ValidateDonationAmountUseCase through Dagger's Factory interface. Each get call asks
 * the held DonationModule's provide method for the use case and null-checks the result. create
 * wraps a module, and the static provide method lets a caller skip the factory object.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_donation.usecase.ValidateDonationAmountUseCase;

public final class DonationModule_ProvideValidateDonationAmountUseCaseFactory implements Factory<ValidateDonationAmountUseCase> {
  private final DonationModule module;

  private DonationModule_ProvideValidateDonationAmountUseCaseFactory(DonationModule module) {
    this.module = module;
  }

  @Override
  public ValidateDonationAmountUseCase get() {
    return provideValidateDonationAmountUseCase(module);
  }

  public static DonationModule_ProvideValidateDonationAmountUseCaseFactory create(
      DonationModule module) {
    return new DonationModule_ProvideValidateDonationAmountUseCaseFactory(module);
  }

  public static ValidateDonationAmountUseCase provideValidateDonationAmountUseCase(
      DonationModule instance) {
    // A null from the module method raises an exception here rather than being passed on, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateDonationAmountUseCase());
  }
}
