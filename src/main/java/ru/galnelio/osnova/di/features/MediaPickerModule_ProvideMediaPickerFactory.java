/*
 * Supplies MediaPickerApi by resolving a MediaPickerProvider and passing it, with the stored
 * module, to the static method that calls provideMediaPickerApi. The provider type it needs is the
 * output of the media picker provider factory in this package. The two factories thus form a chain
 * from context and dispatcher to the API.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_mediapicker.MediaPickerApi;
import ru.galnelio.feature_mediapicker.MediaPickerProvider;

public final class MediaPickerModule_ProvideMediaPickerFactory implements Provider<MediaPickerApi> {
  private final MediaPickerModule module;

  private final Provider<MediaPickerProvider> mediaPickerProvider;

  public MediaPickerModule_ProvideMediaPickerFactory(MediaPickerModule module,
      Provider<MediaPickerProvider> mediaPickerProvider) {
    this.module = module;
    this.mediaPickerProvider = mediaPickerProvider;
  }

  /**
   * The picker provider is fetched again on every call, and nothing is held between calls.
   */
  @Override
  public MediaPickerApi get() {
    return provideMediaPicker(module, mediaPickerProvider.get());
  }

  public static MediaPickerApi provideMediaPicker(MediaPickerModule instance,
      MediaPickerProvider mediaPickerProvider) {
    return Preconditions.c(instance.provideMediaPickerApi(mediaPickerProvider));
  }
}
