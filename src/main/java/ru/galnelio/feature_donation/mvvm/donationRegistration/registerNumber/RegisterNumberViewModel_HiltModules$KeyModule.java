package ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber;

import dagger.Provides;

@dagger.Module
public final class RegisterNumberViewModel_HiltModules$KeyModule {
  private RegisterNumberViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provideEnabled() {
    return true;
  }
}
