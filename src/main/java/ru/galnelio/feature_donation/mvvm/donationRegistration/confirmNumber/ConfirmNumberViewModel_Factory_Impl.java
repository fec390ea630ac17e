/*
 * Adapts ConfirmNumberViewModel_Factory to ConfirmNumberViewModel.Factory: create forwards the
 * caller's ConfirmNumberParam to the delegate's get, which builds a new view model on each call.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberParam;

public final class ConfirmNumberViewModel_Factory_Impl implements ConfirmNumberViewModel.Factory {
  private final ConfirmNumberViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an adapter only through
   * createFactoryProvider.
   */
  ConfirmNumberViewModel_Factory_Impl(ConfirmNumberViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConfirmNumberViewModel create(ConfirmNumberParam param) {
    return delegateFactory.get(param);
  }

  public static Provider<ConfirmNumberViewModel.Factory> createFactoryProvider(
      ConfirmNumberViewModel_Factory delegateFactory) {
    // InstanceFactory holds this one adapter, and the Provider returns it unchanged each time get
    // is called.
    return InstanceFactory.create(new ConfirmNumberViewModel_Factory_Impl(delegateFactory));
  }
}
