/*
 * Supplies ValidateDonationAmountUseCase from the module alone. The constructor stores the module,
 * and get() hands it to the static method, which calls provideValidateDonationAmountUseCase on it.
 * No other dependency is resolved.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.domain_donation.usecase.ValidateDonationAmountUseCase;

public final class DonationFeatureModule_ProvideValidateDonationAmountUseCaseFactory implements Provider<ValidateDonationAmountUseCase> {
  private final DonationFeatureModule module;

  public DonationFeatureModule_ProvideValidateDonationAmountUseCaseFactory(
      DonationFeatureModule module) {
    this.module = module;
  }

  /**
   * Every call goes back to the module. Whether the same use case comes back each time depends on
   * the module, not on this factory.
   */
  @Override
  public ValidateDonationAmountUseCase get() {
    return provideValidateDonationAmountUseCase(module);
  }
  public static ValidateDonationAmountUseCase provideValidateDonationAmountUseCase(
      DonationFeatureModule instance) {
    return Preconditions.c(instance.provideValidateDonationAmountUseCase());
  }
}
