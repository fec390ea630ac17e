/*
 * Dagger module that adds a true entry keyed by ConfirmNumberViewModel to the
 * HiltViewModelMap.KeySet multibinding, registering that class in the key set.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class ConfirmNumberViewModel_HiltModules$KeyModule {
  private ConfirmNumberViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoMap
  @LazyClassKey(ConfirmNumberViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provideEnabled() {
    return true;
  }
}
