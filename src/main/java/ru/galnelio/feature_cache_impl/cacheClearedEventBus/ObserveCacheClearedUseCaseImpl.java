/*
 * Hands observers the cache-cleared flow of the bus it was given; the bus must be a
 * CacheClearedEventBusImpl, since the getter casts to it.
 */
package ru.galnelio.feature_cache_impl.cacheClearedEventBus;

import kotlin.Unit;

import kotlinx.coroutines.flow.SharedFlow;

import ru.galnelio.feature_cache.cacheClearedEventBus.CacheClearedEventBus;
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase;

public final class ObserveCacheClearedUseCaseImpl implements ObserveCacheClearedUseCase {
    public final CacheClearedEventBus eventBus;

    public ObserveCacheClearedUseCaseImpl(CacheClearedEventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public final SharedFlow<Unit> getCacheClearedFlow() {
        // Any other bus type throws ClassCastException here.
        return ((CacheClearedEventBusImpl) this.eventBus).cacheClearedFlow;
    }
}
