/*
 * Exposes PushSuggestionModule's analytic event provider through a static call. The push
 * suggestion component passes it as the fifth argument when building its view model.
 */
package ru.galnelio.feature_push_dialog_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_push_dialog_impl.analytic.AnalyticEventProvider;

public final class PushSuggestionModule_ProvideAnalyticEventProviderFactory implements Factory<AnalyticEventProvider> {
  public static AnalyticEventProvider provideAnalyticEventProvider(PushSuggestionModule instance) {
    return Preconditions.d(instance.provideAnalyticEventProvider());
  }
}
