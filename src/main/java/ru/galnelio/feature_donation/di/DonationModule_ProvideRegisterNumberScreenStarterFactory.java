/*
 * Hands a ready RegisterNumberViewModel to DonationModule.provideRegisterNumberScreenStarter and
 * returns the starter, throwing if the module returns null.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberViewModel;

public final class DonationModule_ProvideRegisterNumberScreenStarterFactory {
  public static RegisterNumberScreenStarter provideRegisterNumberScreenStarter(DonationModule instance,
      RegisterNumberViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterNumberScreenStarter(viewModel));
  }
}
