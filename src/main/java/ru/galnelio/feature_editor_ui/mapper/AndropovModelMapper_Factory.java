/*
 * Builds an AndropovModelMapper for Dagger: each get pulls one MediaExternalServiceMapper from the
 * stored provider and passes it to the constructor through newInstance. The factory caches
 * nothing, so every get returns a new mapper, and whether that mapper shares its
 * MediaExternalServiceMapper with others is decided by the provider.
 */
package ru.galnelio.feature_editor_ui.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AndropovModelMapper_Factory implements Factory<AndropovModelMapper> {
  private final Provider<MediaExternalServiceMapper> mediaServiceMapperProvider;

  private AndropovModelMapper_Factory(Provider<MediaExternalServiceMapper> mediaServiceMapperProvider) {
    this.mediaServiceMapperProvider = mediaServiceMapperProvider;
  }

  @Override
  public AndropovModelMapper get() {
    return newInstance(mediaServiceMapperProvider.get());
  }

  public static AndropovModelMapper_Factory create(
      Provider<MediaExternalServiceMapper> mediaServiceMapperProvider) {
    return new AndropovModelMapper_Factory(mediaServiceMapperProvider);
  }

  public static AndropovModelMapper newInstance(MediaExternalServiceMapper mediaServiceMapper) {
    return new AndropovModelMapper(mediaServiceMapper);
  }
}
