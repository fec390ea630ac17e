/*
 * Dagger module that binds DonationAmountViewModel.Factory into Hilt's assisted view model map,
 * keyed lazily by the DonationAmountViewModel class.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public abstract class DonationAmountViewModel_HiltModules$BindsModule {
  private DonationAmountViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(DonationAmountViewModel.class)
  @HiltViewModelAssistedMap
  public abstract Object binds(DonationAmountViewModel.Factory factory);
}
