/*
 * Builds a PushStorageProvider from PreferenceStorage through the module instance passed in.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_push_dialog.provider.PushStorageProvider;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class PushSuggestionFeatureModule_ProvidePushStorageProviderFactory implements Provider<PushStorageProvider> {
  /**
   * The preference storage is passed through unchanged, and nothing is stored in the class.
   */
  public static PushStorageProvider providePushStorageProvider(PushSuggestionFeatureModule instance,
      PreferenceStorage preferenceStorage) {
    return Preconditions.c(instance.providePushStorageProvider(preferenceStorage));
  }
}
