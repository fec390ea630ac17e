/*
 * Empty type that SetCacheClearedUseCaseImpl implements to emit cache-cleared events.
 */
package ru.galnelio.feature_cache.cacheClearedEventBus;

public interface SetCacheClearedUseCase {
}
