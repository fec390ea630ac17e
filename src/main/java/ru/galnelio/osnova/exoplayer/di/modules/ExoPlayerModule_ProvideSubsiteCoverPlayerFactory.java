/*
 * Supplies the ExoPlayer used for subsite covers by passing the Context and a media3
 * DataSource.Factory to the module's companion object, and throws NullPointerException if it
 * returns null.
 */
package ru.galnelio.osnova.exoplayer.di.modules;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlayerModule_ProvideSubsiteCoverPlayerFactory implements Factory<ExoPlayer> {
  public static ExoPlayer provideSubsiteCoverPlayer(Context context,
      DataSource.Factory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(ExoPlayerModule.Companion.provideSubsiteCoverPlayer(context, dataSourceFactory));
  }
}
