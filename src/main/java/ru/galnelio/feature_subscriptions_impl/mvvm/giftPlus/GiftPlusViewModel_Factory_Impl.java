/*
 * Adapts GiftPlusViewModel_Factory to the GiftPlusViewModel.Factory interface: createViewModel
 * forwards the userId unchanged to the wrapped factory.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GiftPlusViewModel_Factory_Impl implements GiftPlusViewModel.Factory {
  private final GiftPlusViewModel_Factory delegateFactory;

  GiftPlusViewModel_Factory_Impl(GiftPlusViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GiftPlusViewModel createViewModel(int userId) {
    return delegateFactory.createViewModel(userId);
  }

  /**
   * InstanceFactory wraps one adapter, so every get() on the returned Provider yields that same
   * adapter.
   */
  public static Provider<GiftPlusViewModel.Factory> create(GiftPlusViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GiftPlusViewModel_Factory_Impl(delegateFactory));
  }
}
