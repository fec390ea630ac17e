/*
 * Exposes PushSuggestionModule's close analytic event provider through a static call. The push
 * suggestion component passes it as the second argument when building its view model.
 */
package ru.galnelio.feature_push_dialog_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_push_dialog.provider.CloseAnalyticEventProvider;

public final class PushSuggestionModule_ProvideCloseAnalyticEventProviderFactory implements Factory<CloseAnalyticEventProvider> {
  public static CloseAnalyticEventProvider provideCloseAnalyticEventProvider(
      PushSuggestionModule instance) {
    return Preconditions.d(instance.provideCloseAnalyticEventProvider());
  }
}
