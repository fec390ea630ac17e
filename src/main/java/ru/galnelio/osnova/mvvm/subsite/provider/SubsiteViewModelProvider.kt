package ru.galnelio.osnova.mvvm.subsite.provider

import android.content.Context
import javax.inject.Inject
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.osnova.modules.auth.Auth

/**
 * This receives context, auth, badge cache, avatar provider and dynamic colours through injection.
 * It declares no members of its own.
 */
class SubsiteViewModelProvider @Inject constructor(
    private val context: Context,
    private val auth: Auth,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val avatarProvider: AvatarProvider,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
)
