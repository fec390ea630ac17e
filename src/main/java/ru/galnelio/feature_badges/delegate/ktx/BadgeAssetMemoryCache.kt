package ru.galnelio.feature_badges.delegate.ktx

import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_badges.model.BadgeModel
import ru.galnelio.feature_badges_impl.memoryCache.BadgeAssetMemoryCacheImpl

/**
 * Returns the image url of the cached badge with the given id,
 * or an empty string if the badge is not in the memory cache
 */
inline fun BadgeAssetMemoryCache.getAssetUrl(id: String): String = (this as BadgeAssetMemoryCacheImpl).getBadgeModel(id)?.getImageUrl().orEmpty()

/**
 * Returns the image url for the badge
 */
inline fun BadgeModel.getImageUrl(): String {
    // overrideImage wins whenever it is non-null; otherwise the badge's own image is used.
    return Leonardo.rawUrl(overrideImage.takeIf { it != null } ?: image)
}
