package ru.galnelio.osnova.service;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.modules.music.MediaItemProvider;

/**
 * Three independent direct writes into the service's fields, which must stay non-private; the
 * player is stored as given, not built here.
 */
public final class MusicService_MembersInjector implements MembersInjector<MusicService> {
  public static void injectExoPlayer(MusicService instance, ExoPlayer exoPlayer) {
    instance.exoPlayer = exoPlayer;
  }

  public static void injectMediaItemProvider(MusicService instance, MediaItemProvider mediaItemProvider) {
    instance.mediaItemProvider = mediaItemProvider;
  }

  public static void injectPreferenceStorage(MusicService instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
