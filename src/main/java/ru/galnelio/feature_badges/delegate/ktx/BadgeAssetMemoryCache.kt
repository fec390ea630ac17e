package ru.galnelio.feature_badges.delegate.ktx

import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_badges.model.BadgeModel

/**
 * Returns the image url of the cached badge with the given id,
 * or an empty string if the badge is not in the memory cache
 */
inline fun BadgeAssetMemoryCache.getAssetUrl(id: String): String = get(id)?.getImageUrl().orEmpty()

/**
 * Returns the image url for the badge
 */
inline fun BadgeModel.getImageUrl(): String {
    // The animated image wins whenever it is non-null; otherwise the static one is used.
    return Leonardo.rawUrl(animatedUuid ?: staticUuid)
}
