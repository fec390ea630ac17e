/*
 * Builds a BadgeAssetMemoryCache from the badge repository and a coroutine scope by delegating to
 * the module instance it is given. The scope is whatever the caller supplies, and this class adds
 * no state or lifecycle handling of its own.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache;
import ru.galnelio.feature_badges_impl.repository.BadgeRepository;

public final class BadgesFeatureModule_ProvideBadgeAssetMemoryCacheFactory implements Provider<BadgeAssetMemoryCache> {
  public static BadgeAssetMemoryCache provideBadgeAssetMemoryCache(BadgesFeatureModule instance,
      BadgeRepository badgeRepository, CoroutineScope coroutineScope) {
    return Preconditions.c(instance.provideBadgeAssetMemoryCache(badgeRepository, coroutineScope));
  }
}
