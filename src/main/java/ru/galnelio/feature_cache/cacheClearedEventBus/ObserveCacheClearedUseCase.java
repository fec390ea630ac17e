package ru.galnelio.feature_cache.cacheClearedEventBus;

/**
 * Declares no members; the flow getter exists only on the implementation.
 */
public interface ObserveCacheClearedUseCase {
}
