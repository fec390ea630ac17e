/*
 * Bundles an avatar provider and a badge asset cache, both injected and exposed as public
 * properties.
 */
package ru.galnelio.osnova.modules.user

import javax.inject.Inject

import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache

class MentionUiMapper @Inject constructor(
    val avatarProvider: AvatarProvider,
    val badgeAssetMemoryCache: BadgeAssetMemoryCache,
)
