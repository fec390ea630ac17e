package ru.galnelio.feature_cache_impl.cacheClearedEventBus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.galnelio.feature_cache.cacheClearedEventBus.CacheClearedEventBus;
import ru.galnelio.feature_cache.cacheClearedEventBus.SetCacheClearedUseCase;

/**
 * Emits into the bus that the observe use cases read. The bus must be a CacheClearedEventBusImpl.
 */
public final class SetCacheClearedUseCaseImpl implements SetCacheClearedUseCase {
    public final CacheClearedEventBus eventBus;

    public SetCacheClearedUseCaseImpl(CacheClearedEventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * The suspend invoke() of the interface, seen from Java: it suspends until every observer has
     * taken the event.
     */
    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return ((CacheClearedEventBusImpl) this.eventBus).cacheClearedFlowSource.emit(Unit.INSTANCE, continuation);
    }
}
