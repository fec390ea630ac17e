/*
 * Builds the CacheClearedEventBus from the module alone, with no other inputs, and holds no state.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_cache.cacheClearedEventBus.CacheClearedEventBus;

public final class CacheModule_ProvideCacheClearedEventBusFactory implements Provider<CacheClearedEventBus> {
  /**
   * The observe and set use cases in this package each take this bus type as their only input.
   */
  public static CacheClearedEventBus provideCacheClearedEventBus(CacheModule instance) {
    return Preconditions.c(instance.provideCacheClearedEventBus());
  }
}
