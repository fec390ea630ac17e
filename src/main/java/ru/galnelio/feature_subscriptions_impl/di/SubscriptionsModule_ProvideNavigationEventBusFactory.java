/*
 * Exposes the module's navigation event bus in two forms: as a provider, which the component hands
 * to the gift view-model factory, and as a static helper called directly while building
 * PlusMoreViewModel.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;

public final class SubscriptionsModule_ProvideNavigationEventBusFactory implements Factory<NavigationEventBus> {
  private final SubscriptionsModule module;

  private SubscriptionsModule_ProvideNavigationEventBusFactory(SubscriptionsModule module) {
    this.module = module;
  }

  public static SubscriptionsModule_ProvideNavigationEventBusFactory create(
      SubscriptionsModule module) {
    return new SubscriptionsModule_ProvideNavigationEventBusFactory(module);
  }

  public static NavigationEventBus provideNavigationEventBus(SubscriptionsModule module) {
    return Preconditions.d(module.provideNavigationEventBus());
  }

  /**
   * Nothing is stored: every get asks the module once more.
   */
  @Override
  public NavigationEventBus get() {
    return provideNavigationEventBus(module);
  }
}
