package ru.galnelio.feature_cache.cacheClearedEventBus;

import kotlin.Unit;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Emits each time the cache is cleared.
 */
public interface ObserveCacheClearedUseCase {
    SharedFlow<Unit> getCacheClearedFlow();
}
