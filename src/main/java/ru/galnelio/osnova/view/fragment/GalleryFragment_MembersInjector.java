package ru.galnelio.osnova.view.fragment;

import android.content.Context;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer;
import ru.galnelio.osnova.util.NetworkManager;

/**
 * Each method sets one field and reads none of the others, so they can run in any order. A field
 * stays unset until its own method runs.
 */
public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  /**
   * Stores whichever Context is passed. Nothing here chooses between application and activity
   * context.
   */
  public static void injectContext(GalleryFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectFlavorConfiguration(GalleryFragment instance,
      FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }

  public static void injectNetworkManager(GalleryFragment instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectMediaPlayer(GalleryFragment instance,
      OsnovaMediaPlayer mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }
}
