/*
 * Dagger module that adds a true entry keyed by RegisterNumberViewModel to the
 * HiltViewModelMap.KeySet multibinding, registering that class in the key set.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class RegisterNumberViewModel_HiltModules$KeyModule {
  private RegisterNumberViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoMap
  @LazyClassKey(RegisterNumberViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
