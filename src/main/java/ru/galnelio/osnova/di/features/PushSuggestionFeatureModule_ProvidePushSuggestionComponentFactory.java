/*
 * Creates the PushSuggestionComponent by forwarding the IO dispatcher, the notification settings
 * provider, the analytics event provider and the color resources to the module instance, in the
 * order the module method declares them; no state is kept between calls.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_push_dialog.provider.PushNotificationsSettingsProvider;
import ru.galnelio.feature_push_dialog_impl.analytic.AnalyticEventProvider;
import ru.galnelio.feature_push_dialog_impl.di.PushSuggestionComponent;

public final class PushSuggestionFeatureModule_ProvidePushSuggestionComponentFactory implements Factory<PushSuggestionComponent> {
  public static PushSuggestionComponent providePushSuggestionComponent(
      PushSuggestionFeatureModule instance, CoroutineDispatcher dispatcherIO,
      PushNotificationsSettingsProvider providerSettingsProvider,
      AnalyticEventProvider analyticsProvider,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // A null component from the module fails here with a NullPointerException instead of entering
    // the dependency graph.
    return Preconditions.checkNotNullFromProvides(instance.providePushSuggestionComponent(dispatcherIO, providerSettingsProvider, analyticsProvider, dynamicResources));
  }
}
