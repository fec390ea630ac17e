/*
 * Declares the cache manager type; it has no members.
 */
package ru.galnelio.feature_cache;

public interface CacheManager {
}
