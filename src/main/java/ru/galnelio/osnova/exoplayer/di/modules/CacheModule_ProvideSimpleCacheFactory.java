/*
 * Gets the SimpleCache from the shared CacheModule.INSTANCE using the application context; the
 * returned object goes through Preconditions.c before it reaches the caller.
 */
package ru.galnelio.osnova.exoplayer.di.modules;

import android.content.Context;

import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideSimpleCacheFactory implements Provider {
  public static SimpleCache provideSimpleCache(Context applicationContext) {
    return Preconditions.c(CacheModule.INSTANCE.provideSimpleCache(applicationContext));
  }
}
