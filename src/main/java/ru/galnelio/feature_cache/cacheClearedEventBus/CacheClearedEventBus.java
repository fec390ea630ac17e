/*
 * Empty bus type; the use cases cast it to CacheClearedEventBusImpl.
 */
package ru.galnelio.feature_cache.cacheClearedEventBus;

public interface CacheClearedEventBus {
}
