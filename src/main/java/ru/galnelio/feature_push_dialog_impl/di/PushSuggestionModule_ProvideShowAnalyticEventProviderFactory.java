/*
 * Exposes PushSuggestionModule's show analytic event provider through a static call. The push
 * suggestion component passes it as the third argument when building its view model.
 */
package ru.galnelio.feature_push_dialog_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_push_dialog.provider.ShowAnalyticEventProvider;

public final class PushSuggestionModule_ProvideShowAnalyticEventProviderFactory implements Factory<ShowAnalyticEventProvider> {
  public static ShowAnalyticEventProvider provideShowAnalyticEventProvider(
      PushSuggestionModule instance) {
    return Preconditions.d(instance.provideShowAnalyticEventProvider());
  }
}
