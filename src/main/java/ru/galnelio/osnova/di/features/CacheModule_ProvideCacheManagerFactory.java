/*
 * Builds the CacheManager from six inputs: a Context, a cache name string, the database cache
 * repository, the set-cache-cleared use case, WorkManager and preference storage. All six are
 * forwarded in that order to the module instance given.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_cache.CacheManager;
import ru.galnelio.feature_cache.DbCacheRepository;
import ru.galnelio.feature_cache.cacheClearedEventBus.SetCacheClearedUseCase;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class CacheModule_ProvideCacheManagerFactory implements Provider<CacheManager> {
  /**
   * cacheName is a bare String passed straight through. Nothing here checks it or alters it, so
   * the caller decides which name the manager receives.
   */
  public static CacheManager provideCacheManager(CacheModule instance, Context context,
      String cacheName, DbCacheRepository dbCacheRepository,
      SetCacheClearedUseCase setCacheClearedUseCase, WorkManager workManager,
      PreferenceStorage preferenceStorage) {
    return Preconditions.c(instance.provideCacheManager(context, cacheName, dbCacheRepository, setCacheClearedUseCase, workManager, preferenceStorage));
  }
}
