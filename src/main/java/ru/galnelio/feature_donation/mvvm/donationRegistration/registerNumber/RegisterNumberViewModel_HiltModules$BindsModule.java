package ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class RegisterNumberViewModel_HiltModules$BindsModule {
  private RegisterNumberViewModel_HiltModules$BindsModule() {}

  /**
   * Exposes RegisterNumberViewModel to Dagger under the ViewModel type.
   */
  @Binds
  public abstract ViewModel bindViewModel(RegisterNumberViewModel vm);
}
