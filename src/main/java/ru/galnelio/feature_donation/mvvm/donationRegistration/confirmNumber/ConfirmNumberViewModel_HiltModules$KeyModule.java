package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber;

import dagger.Provides;

@dagger.Module
public final class ConfirmNumberViewModel_HiltModules$KeyModule {
  private ConfirmNumberViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
