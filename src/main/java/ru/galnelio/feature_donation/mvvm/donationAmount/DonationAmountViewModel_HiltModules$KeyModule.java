package ru.galnelio.feature_donation.mvvm.donationAmount;

import dagger.Provides;

@dagger.Module
public final class DonationAmountViewModel_HiltModules$KeyModule {
  private DonationAmountViewModel_HiltModules$KeyModule() {
  }

  /**
   * Always returns true; the method is static, so the module needs no instance.
   */
  @Provides
  public static boolean provide() {
    return true;
  }
}
