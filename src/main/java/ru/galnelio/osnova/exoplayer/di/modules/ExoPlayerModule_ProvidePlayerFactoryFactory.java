/*
 * Produces the PlayerFactory through ExoPlayerModule.INSTANCE from the application context and a
 * DataSource.Factory, so the data source factory has to be built first; the result goes through
 * Preconditions.c.
 */
package ru.galnelio.osnova.exoplayer.di.modules;

import android.content.Context;

import androidx.media3.datasource.DataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_avatar.player.PlayerFactory;

public final class ExoPlayerModule_ProvidePlayerFactoryFactory implements Provider {
  public static PlayerFactory providePlayerFactory(Context applicationContext,
      DataSource.Factory dataSourceFactory) {
    return Preconditions.c(ExoPlayerModule.INSTANCE.providePlayerFactory(applicationContext, dataSourceFactory));
  }
}
