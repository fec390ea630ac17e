package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.data_gif.factory.GifApiKeyFactory;

/**
 * Dagger provider for GifApiKeyFactory.
 */
public final class GifFeatureModule_ProvideGifApiKeyFactoryFactory implements Provider<GifApiKeyFactory> {
  /**
   * Needs only the module instance.
   */
  public static GifApiKeyFactory provideGifApiKeyFactory(GifFeatureModule instance) {
    return Preconditions.c(instance.provideGifApiKeyFactory());
  }
}
