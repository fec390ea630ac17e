/*
 * Fills three fields of a MusicService: an ExoPlayer, a MediaItemProvider and a PreferenceStorage.
 * The constructor keeps one provider for each. injectMembers reads them in that order and passes
 * each value to its static setter, which assigns the service field directly.
 */
package ru.galnelio.osnova.service;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.modules.music.MediaItemProvider;

public final class MusicService_MembersInjector implements MembersInjector<MusicService> {
  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<MediaItemProvider> mediaItemProviderProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public MusicService_MembersInjector(Provider<ExoPlayer> exoPlayerProvider,
      Provider<MediaItemProvider> mediaItemProviderProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.mediaItemProviderProvider = mediaItemProviderProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public void injectMembers(MusicService instance) {
    // Whether get() returns a new or a shared player depends on the provider's binding; a second
    // injection replaces the field either way.
    injectExoPlayer(instance, exoPlayerProvider.get());
    injectMediaItemProvider(instance, mediaItemProviderProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  public static void injectExoPlayer(MusicService instance, ExoPlayer exoPlayer) {
    instance.exoPlayer = exoPlayer;
  }

  public static void injectMediaItemProvider(MusicService instance, MediaItemProvider mediaItemProvider) {
    instance.mediaItemProvider = mediaItemProvider;
  }

  public static void injectPreferenceStorage(MusicService instance, PreferenceStorage preferenceStorage) {
    // The storage lands in the field named storage, not preferenceStorage.
    instance.storage = preferenceStorage;
  }
}
