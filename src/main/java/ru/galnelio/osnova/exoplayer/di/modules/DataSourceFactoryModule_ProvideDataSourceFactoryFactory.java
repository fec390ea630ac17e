/*
 * Builds the DataSource.Factory through DataSourceFactoryModule.INSTANCE from the application
 * context and a SimpleCache, so the cache from the cache factory has to be resolved before this is
 * called.
 */
package ru.galnelio.osnova.exoplayer.di.modules;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceFactoryModule_ProvideDataSourceFactoryFactory implements Provider {
  public static DataSource.Factory provideDataSourceFactory(Context applicationContext,
      SimpleCache cache) {
    return Preconditions.c(DataSourceFactoryModule.INSTANCE.provideDataSourceFactory(applicationContext, cache));
  }
}
