/*
 * Produces an ExoPlayer by resolving a Context and a DataSource.Factory from their providers and
 * passing both to GalleryModule.provideExoPlayer. get repeats that resolution on every call and
 * keeps no player between calls. The static provideExoPlayer serves callers that already hold the
 * module and both arguments.
 */
package ru.galnelio.feature_gallery.di;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GalleryModule_ProvideExoPlayerFactory implements Provider {
  private final GalleryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  public GalleryModule_ProvideExoPlayerFactory(GalleryModule module,
      Provider<Context> contextProvider, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public ExoPlayer get() {
    // The context is fetched before the data source factory, and both are resolved before the
    // module method runs.
    return provideExoPlayer(module, contextProvider.get(), dataSourceFactoryProvider.get());
  }

  public static ExoPlayer provideExoPlayer(GalleryModule instance, Context context,
      DataSource.Factory dataSourceFactory) {
    return Preconditions.c(instance.provideExoPlayer(context, dataSourceFactory));
  }
}
