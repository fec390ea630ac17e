/*
 * Holds an in-memory copy of the repository's badges keyed by id, so badge lookups can run
 * synchronously. A coroutine started in the given scope refills the map on each stream emission.
 */
package ru.galnelio.feature_badges_impl.memoryCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_badges.model.BadgeModel
import ru.galnelio.feature_badges_impl.repository.BadgeRepository

class BadgeAssetMemoryCacheImpl(
    private val repository: BadgeRepository,
    scope: CoroutineScope
) : BadgeAssetMemoryCache {
    private val badges = mutableMapOf<String, BadgeModel>()

    init {
        // Keeps the map in sync with the stored badges
        scope.launch {
            repository.getBadgesStream().collect {
                // Each emission replaces the whole content, so badges no longer stored disappear;
                // a duplicate id keeps its last entry.
                badges.clear()
                it.forEach { badge ->
                    badges[badge.id] = badge
                }
            }
        }
    }

    /**
     * Returns null for an unknown id, and for every id until the stream first emits.
     */
    override fun get(id: String): BadgeModel? {
        return badges[id]
    }
}
