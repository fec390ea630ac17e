package ru.galnelio.feature_cache_impl.cacheClearedEventBus;

import ru.galnelio.feature_cache.cacheClearedEventBus.CacheClearedEventBus;
import ru.galnelio.feature_cache.cacheClearedEventBus.SetCacheClearedUseCase;

/**
 * Only stores the bus; it exposes no method that emits into it.
 */
public final class SetCacheClearedUseCaseImpl implements SetCacheClearedUseCase {
    public final CacheClearedEventBus eventBus;

    public SetCacheClearedUseCaseImpl(CacheClearedEventBus eventBus) {
        this.eventBus = eventBus;
    }
}
