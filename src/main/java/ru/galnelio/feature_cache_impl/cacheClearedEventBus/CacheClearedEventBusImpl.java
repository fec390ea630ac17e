package ru.galnelio.feature_cache_impl.cacheClearedEventBus;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowKt;

import ru.galnelio.feature_cache.cacheClearedEventBus.CacheClearedEventBus;

public final class CacheClearedEventBusImpl implements CacheClearedEventBus {

    public final SharedFlowImpl cacheClearedFlowSource = SharedFlowKt.b(0, 7, null);

    /**
     * The same instance as the source, not a copy, so emitters and observers share one flow.
     */
    public final SharedFlowImpl cacheClearedFlow = cacheClearedFlowSource;
}
