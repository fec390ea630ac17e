/*
 * Holds the single shared flow that carries cache-cleared events from setter to observers.
 */
package ru.galnelio.feature_cache_impl.cacheClearedEventBus;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import ru.galnelio.feature_cache.cacheClearedEventBus.CacheClearedEventBus;

public final class CacheClearedEventBusImpl implements CacheClearedEventBus {

    /**
     * Zero replay and zero buffer: emit waits for all subscribers, and with none the event is
     * dropped.
     */
    public final MutableSharedFlow<Unit> cacheClearedFlowSource = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public final MutableSharedFlow<Unit> cacheClearedFlow = cacheClearedFlowSource;
}
