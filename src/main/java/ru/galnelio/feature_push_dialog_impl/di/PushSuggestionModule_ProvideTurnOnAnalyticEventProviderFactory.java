/*
 * Exposes PushSuggestionModule's turn-on analytic event provider through a static call. The push
 * suggestion component passes it as the fourth argument when building its view model.
 */
package ru.galnelio.feature_push_dialog_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_push_dialog.provider.TurnOnAnalyticEventProvider;

public final class PushSuggestionModule_ProvideTurnOnAnalyticEventProviderFactory implements Factory<TurnOnAnalyticEventProvider> {
  public static TurnOnAnalyticEventProvider provideTurnOnAnalyticEventProvider(
      PushSuggestionModule instance) {
    return Preconditions.d(instance.provideTurnOnAnalyticEventProvider());
  }
}
