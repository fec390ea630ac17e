/*
 * Static helper that reads the flavor configuration from SubscriptionsModule for each GiftPlus or
 * PlusMore injection.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_configuration.FlavorConfiguration;

public final class SubscriptionsModule_ProvideFlavorConfigurationFactory {
  public static FlavorConfiguration provideFlavorConfiguration(SubscriptionsModule module) {
    return Preconditions.d(module.provideFlavorConfiguration());
  }
}
