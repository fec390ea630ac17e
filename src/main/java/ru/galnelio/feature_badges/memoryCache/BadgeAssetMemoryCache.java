/*
 * Declares no members, so it serves only as a type to implement and pass around.
 */
package ru.galnelio.feature_badges.memoryCache;

public interface BadgeAssetMemoryCache {
}
