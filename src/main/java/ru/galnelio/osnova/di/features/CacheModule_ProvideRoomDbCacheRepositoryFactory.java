/*
 * Builds the DbCacheRepository from the AppDatabase by delegating to the module instance passed
 * in.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_cache.DbCacheRepository;
import ru.galnelio.osnova.db.AppDatabase;

public final class CacheModule_ProvideRoomDbCacheRepositoryFactory implements Provider<DbCacheRepository> {
  /**
   * The cache manager factory in this package takes a DbCacheRepository of this type.
   */
  public static DbCacheRepository provideRoomDbCacheRepository(CacheModule instance,
      AppDatabase database) {
    return Preconditions.c(instance.provideRoomDbCacheRepository(database));
  }
}
