package ru.galnelio.feature_badges.memoryCache

import ru.galnelio.feature_badges.model.BadgeModel

/**
 * The stored badges kept in memory, by badge id.
 */
interface BadgeAssetMemoryCache {
    fun get(id: String): BadgeModel?
}
