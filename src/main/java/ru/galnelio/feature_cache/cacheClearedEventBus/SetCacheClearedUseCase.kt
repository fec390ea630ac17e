package ru.galnelio.feature_cache.cacheClearedEventBus

/**
 * Announces that the cache was cleared, to everyone observing the cache-cleared flow.
 */
interface SetCacheClearedUseCase {
    suspend operator fun invoke()
}
