/*
 * Exposes PushSuggestionModule's push suggestion item provider through a static call. The push
 * suggestion component passes it as the first argument when building its view model.
 */
package ru.galnelio.feature_push_dialog_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_push_dialog.provider.PushSuggestionItemProvider;

public final class PushSuggestionModule_ProvidePushSuggestionItemProviderFactory implements Factory<PushSuggestionItemProvider> {
  public static PushSuggestionItemProvider providePushSuggestionItemProvider(
      PushSuggestionModule instance) {
    return Preconditions.d(instance.providePushSuggestionItemProvider());
  }
}
