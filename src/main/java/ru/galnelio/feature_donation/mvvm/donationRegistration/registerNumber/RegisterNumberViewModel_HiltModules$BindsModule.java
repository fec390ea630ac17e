/*
 * Dagger module binding RegisterNumberViewModel itself as a ViewModel into the HiltViewModelMap
 * multibinding under a lazy class key; unlike the confirm-number module, no assisted factory is
 * bound.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class RegisterNumberViewModel_HiltModules$BindsModule {
  private RegisterNumberViewModel_HiltModules$BindsModule() {}

  @Binds
  @IntoMap
  @LazyClassKey(RegisterNumberViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(RegisterNumberViewModel vm);
}
