/*
 * Supplies a GifApiKeyFactory from the module alone. get() forwards the stored module to the
 * static method, which calls provideGifApiKeyFactory on it.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.data_gif.factory.GifApiKeyFactory;

public final class GifFeatureModule_ProvideGifApiKeyFactoryFactory implements Provider<GifApiKeyFactory> {
  private final GifFeatureModule module;

  public GifFeatureModule_ProvideGifApiKeyFactoryFactory(GifFeatureModule module) {
    this.module = module;
  }

  @Override
  public GifApiKeyFactory get() {
    return provideGifApiKeyFactory(module);
  }
  /**
   * No inputs besides the module are needed, so the module alone decides which factory comes back.
   */
  public static GifApiKeyFactory provideGifApiKeyFactory(GifFeatureModule instance) {
    return Preconditions.c(instance.provideGifApiKeyFactory());
  }
}
