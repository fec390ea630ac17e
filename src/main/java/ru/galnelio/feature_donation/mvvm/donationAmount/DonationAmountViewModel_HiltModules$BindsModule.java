package ru.galnelio.feature_donation.mvvm.donationAmount;

import dagger.Binds;

/**
 * Binds the view model factory under the Object type; this abstract module is never instantiated.
 */
@dagger.Module
public abstract class DonationAmountViewModel_HiltModules$BindsModule {
  private DonationAmountViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract Object binds(DonationAmountViewModel.Factory factory);
}
