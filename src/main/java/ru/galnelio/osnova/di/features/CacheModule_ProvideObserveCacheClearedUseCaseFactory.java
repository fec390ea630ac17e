/*
 * Builds ObserveCacheClearedUseCase around a CacheClearedEventBus by calling the module instance
 * passed in.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_cache.cacheClearedEventBus.CacheClearedEventBus;
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase;

public final class CacheModule_ProvideObserveCacheClearedUseCaseFactory implements Provider<ObserveCacheClearedUseCase> {
  /**
   * Takes the same bus type as the set-cache-cleared factory, so observing and setting share a bus
   * whenever both are given the same instance.
   */
  public static ObserveCacheClearedUseCase provideObserveCacheClearedUseCase(CacheModule instance,
      CacheClearedEventBus cacheClearedEventBus) {
    return Preconditions.c(instance.provideObserveCacheClearedUseCase(cacheClearedEventBus));
  }
}
