package ru.galnelio.osnova.view.widget.media;

import dagger.MembersInjector;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer;
import ru.galnelio.osnova.util.NetworkManager;

/**
 * Four independent setters, each writing one field, so their call order is free.
 */
public final class VideoView_MembersInjector implements MembersInjector<VideoView> {
  public static void injectScope(VideoView instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectNetworkManager(VideoView instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  /**
   * Writes osnovaMediaPlayer, whereas GalleryFragment stores the same type in a field named
   * mediaPlayer.
   */
  public static void injectMediaPlayer(VideoView instance, OsnovaMediaPlayer osnovaMediaPlayer) {
    instance.osnovaMediaPlayer = osnovaMediaPlayer;
  }

  public static void injectPreferenceStorage(VideoView instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
