/*
 * Sets five dependencies on a GalleryFragment: the auth field it inherits from BaseFragment, a
 * Context, a flavor configuration, a network manager and a media player. The constructor keeps one
 * provider per dependency. injectMembers calls get() on each provider in declaration order and
 * passes each value to a static setter that assigns the matching field. The inherited field goes
 * through BaseFragment_MembersInjector.injectAuth, so that assignment is written in one place
 * only.
 */
package ru.galnelio.osnova.view.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer;
import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.util.NetworkManager;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<Auth> authProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<OsnovaMediaPlayer> mediaPlayerProvider;

  public GalleryFragment_MembersInjector(Provider<Auth> authProvider,
      Provider<Context> contextProvider,
      Provider<FlavorConfiguration> flavorConfigurationProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<OsnovaMediaPlayer> mediaPlayerProvider) {
    this.authProvider = authProvider;
    this.contextProvider = contextProvider;
    this.flavorConfigurationProvider = flavorConfigurationProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    // Reuses the base class setter, so auth is assigned the same way as for a plain BaseFragment.
    BaseFragment_MembersInjector.injectAuth(instance, authProvider.get());
    injectContext(instance, contextProvider.get());
    injectFlavorConfiguration(instance, flavorConfigurationProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectMediaPlayer(instance, mediaPlayerProvider.get());
  }
  /**
   * The Context value is stored in the field appContext, not in a field named context.
   */
  public static void injectContext(GalleryFragment instance, Context context) {
    instance.appContext = context;
  }

  public static void injectFlavorConfiguration(GalleryFragment instance,
      FlavorConfiguration flavorConfiguration) {
    instance.configuration = flavorConfiguration;
  }

  public static void injectNetworkManager(GalleryFragment instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectMediaPlayer(GalleryFragment instance,
      OsnovaMediaPlayer mediaPlayer) {
    instance.osnovaMediaPlayer = mediaPlayer;
  }
}
