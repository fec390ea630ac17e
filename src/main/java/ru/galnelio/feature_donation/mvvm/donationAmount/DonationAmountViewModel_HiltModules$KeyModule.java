/*
 * Dagger module that adds DonationAmountViewModel's lazy class key, mapped to true, to Hilt's view
 * model key set, which marks it as a Hilt view model.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
public final class DonationAmountViewModel_HiltModules$KeyModule {
  private DonationAmountViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(DonationAmountViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
