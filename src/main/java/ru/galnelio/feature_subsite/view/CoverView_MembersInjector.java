/*
 * Sets the exoPlayer field of a CoverView from a Provider of ExoPlayer, fetching the player only
 * when injectMembers is called; injectPlayer can also assign a player the caller already holds.
 */
package ru.galnelio.feature_subsite.view;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoverView_MembersInjector implements MembersInjector<CoverView> {
  private final Provider<ExoPlayer> playerProvider;

  public CoverView_MembersInjector(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public void injectMembers(CoverView instance) {
    injectPlayer(instance, playerProvider.get());
  }

  public static void injectPlayer(CoverView instance, ExoPlayer player) {
    instance.exoPlayer = player;
  }
}
