package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber;

import dagger.Binds;

@dagger.Module
public abstract class ConfirmNumberViewModel_HiltModules$BindsModule {
  private ConfirmNumberViewModel_HiltModules$BindsModule() {}

  /**
   * Exists only as a Dagger binding. The private constructor keeps the module uninstantiable.
   */
  @Binds
  public abstract Object bindViewModelFactory(ConfirmNumberViewModel.Factory factory);
}
