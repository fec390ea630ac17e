/*
 * Wraps a SubscriptionsModule so a SnackbarDelegate can be requested through the Factory
 * interface. create() stores the module, and get() forwards to the static provide(), which calls
 * the module. Nothing is cached, so every get() asks the module again.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate;

public final class SubscriptionsModule_ProvideSnackbarDelegateFactory implements Factory<SnackbarDelegate> {
  private final SubscriptionsModule module;

  private SubscriptionsModule_ProvideSnackbarDelegateFactory(SubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public SnackbarDelegate get() {
    return provide(module);
  }

  /**
   * The module passed here is held for the factory's whole lifetime.
   */
  public static SubscriptionsModule_ProvideSnackbarDelegateFactory create(SubscriptionsModule module) {
    return new SubscriptionsModule_ProvideSnackbarDelegateFactory(module);
  }

  public static SnackbarDelegate provide(SubscriptionsModule module) {
    return Preconditions.d(module.provideSnackbarDelegate());
  }
}
