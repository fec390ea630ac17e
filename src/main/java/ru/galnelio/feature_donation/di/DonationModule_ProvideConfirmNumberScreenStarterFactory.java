/*
 * Passes a ConfirmNumberViewModel.Factory to DonationModule.provideConfirmNumberScreenStarter and
 * returns the starter it builds, throwing if the result is null; DaggerDonationComponent calls
 * this on each registration-fragment injection.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberViewModel;

public final class DonationModule_ProvideConfirmNumberScreenStarterFactory {
  public static ConfirmNumberScreenStarter provideConfirmNumberScreenStarter(DonationModule instance,
      ConfirmNumberViewModel.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmNumberScreenStarter(factory));
  }
}
