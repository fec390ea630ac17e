/*
 * Fills four fields of a VideoView: coroutine scope, network manager, media player and preference
 * storage. The injector is built either with its constructor or through create, which passes the
 * four providers on unchanged. On each injectMembers call, every provider's get() runs once and
 * its value goes to a static setter that makes one field assignment. The order is scope, network
 * manager, media player, storage. GalleryFragment's injector sets the same OsnovaMediaPlayer and
 * NetworkManager types on its own fragment.
 */
package ru.galnelio.osnova.view.widget.media;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer;
import ru.galnelio.osnova.util.NetworkManager;

public final class VideoView_MembersInjector implements MembersInjector<VideoView> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<OsnovaMediaPlayer> osnovaMediaPlayerProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public VideoView_MembersInjector(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<OsnovaMediaPlayer> osnovaMediaPlayerProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.osnovaMediaPlayerProvider = osnovaMediaPlayerProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  /**
   * Only wraps the constructor and returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<VideoView> create(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<OsnovaMediaPlayer> osnovaMediaPlayerProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new VideoView_MembersInjector(coroutineScopeProvider, networkManagerProvider,
        osnovaMediaPlayerProvider, preferenceStorageProvider);
  }

  @Override
  public void injectMembers(VideoView instance) {
    injectScope(instance, coroutineScopeProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    // The provider field is osnovaMediaPlayerProvider and the setter is injectMediaPlayer, but
    // both lead to the field osnovaMediaPlayer.
    injectMediaPlayer(instance, osnovaMediaPlayerProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  public static void injectScope(VideoView instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectNetworkManager(VideoView instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectMediaPlayer(VideoView instance, OsnovaMediaPlayer osnovaMediaPlayer) {
    instance.osnovaMediaPlayer = osnovaMediaPlayer;
  }

  /**
   * This is the last field written, so an exception in any earlier get() leaves it unset.
   */
  public static void injectPreferenceStorage(VideoView instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
