/*
 * Dagger module that puts ConfirmNumberViewModel.Factory into Hilt's assisted ViewModel map under
 * a lazy class key for ConfirmNumberViewModel.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class ConfirmNumberViewModel_HiltModules$BindsModule {
  /**
   * Private constructor on an abstract module: it is read only for its bindings and never
   * instantiated.
   */
  private ConfirmNumberViewModel_HiltModules$BindsModule() {}

  @Binds
  @IntoMap
  @LazyClassKey(ConfirmNumberViewModel.class)
  @HiltViewModelAssistedMap
  public abstract Object bindViewModelFactory(ConfirmNumberViewModel.Factory factory);
}
