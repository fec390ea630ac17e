/*
 * Exposes PushSuggestionModule's dynamic color resources, typed by color resources and their
 * variants, through a static call. The push suggestion component uses it to inject
 * PushSuggestionFragment's colors.
 */
package ru.galnelio.feature_push_dialog_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PushSuggestionModule_ProvideDynamicColorsFactory implements Factory<DynamicResources<ColorResources, ColorResources.Variants>> {
  public static DynamicResources<ColorResources, ColorResources.Variants> provideDynamicColors(
      PushSuggestionModule instance) {
    return Preconditions.d(instance.provideDynamicColors());
  }
}
