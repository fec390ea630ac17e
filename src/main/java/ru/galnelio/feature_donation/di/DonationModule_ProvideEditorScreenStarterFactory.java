/*
 * Turns a DonationAmountViewModel.Factory into a DonationAmountScreenStarter by calling the
 * module's provideEditorScreenStarter, and rejects a null result before returning.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountViewModel;

public final class DonationModule_ProvideEditorScreenStarterFactory {
  public static DonationAmountScreenStarter provideDonationAmountScreenStarter(DonationModule instance,
      DonationAmountViewModel.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditorScreenStarter(factory));
  }
}
