/*
 * Builds SetCacheClearedUseCase around a CacheClearedEventBus through the module instance passed
 * in, keeping no state.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_cache.cacheClearedEventBus.CacheClearedEventBus;
import ru.galnelio.feature_cache.cacheClearedEventBus.SetCacheClearedUseCase;

public final class CacheModule_ProvideSetCacheClearedUseCaseFactory implements Provider<SetCacheClearedUseCase> {
  /**
   * The cache manager factory takes a SetCacheClearedUseCase, so this use case sits between the
   * bus and the manager.
   */
  public static SetCacheClearedUseCase provideSetCacheClearedUseCase(CacheModule instance,
      CacheClearedEventBus cacheClearedEventBus) {
    return Preconditions.c(instance.provideSetCacheClearedUseCase(cacheClearedEventBus));
  }
}
