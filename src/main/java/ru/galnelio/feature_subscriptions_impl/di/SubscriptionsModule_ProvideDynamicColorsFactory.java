/*
 * Static helper that returns the module's dynamic color resources, fetched anew for every GiftPlus
 * and PlusMore fragment the component injects.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class SubscriptionsModule_ProvideDynamicColorsFactory {
  public static DynamicResources<ColorResources, ColorResources.Variants> provideDynamicColors(
      SubscriptionsModule module) {
    return Preconditions.d(module.provideDynamicColors());
  }
}
