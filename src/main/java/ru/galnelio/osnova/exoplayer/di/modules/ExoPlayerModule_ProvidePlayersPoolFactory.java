/*
 * Builds the PlayersPool through ExoPlayerModule.INSTANCE from a PlayerFactory, so it depends on
 * the chain from cache to data source factory to player factory.
 */
package ru.galnelio.osnova.exoplayer.di.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_avatar.PlayersPool;
import ru.galnelio.feature_avatar.player.PlayerFactory;

public final class ExoPlayerModule_ProvidePlayersPoolFactory implements Provider {
  public static PlayersPool providePlayersPool(PlayerFactory playerFactory) {
    return Preconditions.c(ExoPlayerModule.INSTANCE.providePlayersPool(playerFactory));
  }
}
