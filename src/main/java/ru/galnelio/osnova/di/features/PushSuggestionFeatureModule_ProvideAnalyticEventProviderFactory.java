/*
 * Builds the push-dialog AnalyticEventProvider from the AnalyticsManager by calling the module
 * instance passed in.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_push_dialog_impl.analytic.AnalyticEventProvider;

public final class PushSuggestionFeatureModule_ProvideAnalyticEventProviderFactory implements Provider<AnalyticEventProvider> {
  /**
   * The analytics manager is forwarded unchanged, and the class keeps no fields.
   */
  public static AnalyticEventProvider provideAnalyticEventProvider(
      PushSuggestionFeatureModule instance, AnalyticsManager analyticsManager) {
    return Preconditions.c(instance.provideAnalyticEventProvider(analyticsManager));
  }
}
