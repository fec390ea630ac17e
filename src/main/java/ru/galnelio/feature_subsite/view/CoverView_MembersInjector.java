package ru.galnelio.feature_subsite.view;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;

public final class CoverView_MembersInjector implements MembersInjector<CoverView> {
  /**
   * This stores the player reference only; nothing here prepares or releases it.
   */
  public static void injectPlayer(CoverView instance, ExoPlayer player) {
    instance.player = player;
  }
}
