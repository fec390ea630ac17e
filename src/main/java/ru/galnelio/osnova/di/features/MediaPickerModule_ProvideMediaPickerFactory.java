package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_mediapicker.MediaPickerApi;
import ru.galnelio.feature_mediapicker.MediaPickerProvider;

/**
 * Dagger provider for MediaPickerApi.
 */
public final class MediaPickerModule_ProvideMediaPickerFactory implements Provider<MediaPickerApi> {
  /**
   * Built from a MediaPickerProvider, which the provider factory in this package supplies.
   */
  public static MediaPickerApi provideMediaPicker(MediaPickerModule instance,
      MediaPickerProvider mediaPickerProvider) {
    return Preconditions.c(instance.provideMediaPicker(mediaPickerProvider));
  }
}
