/*
 * Adapts DonationAmountViewModel_Factory to DonationAmountViewModel.Factory. Code that holds the
 * interface passes a DonationAmountParam and gets back a new view model whose services come from
 * the delegate's providers.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam;

public final class DonationAmountViewModel_Factory_Impl implements DonationAmountViewModel.Factory {
  private final DonationAmountViewModel_Factory delegateFactory;

  DonationAmountViewModel_Factory_Impl(DonationAmountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DonationAmountViewModel create(DonationAmountParam param) {
    return delegateFactory.get(param);
  }

  public static Provider<DonationAmountViewModel.Factory> createFactoryProvider(
      DonationAmountViewModel_Factory delegateFactory) {
    // Wraps a single adapter in an InstanceFactory, so the returned Provider hands back that same
    // adapter on every get.
    return InstanceFactory.create(new DonationAmountViewModel_Factory_Impl(delegateFactory));
  }
}
