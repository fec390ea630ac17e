/*
 * Bundles an AvatarProvider and a ReactionAssetMemoryCache into one object that a javax.inject
 * container builds and injects.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions.provider

import javax.inject.Inject
import ru.galnelio.domain_reaction.ReactionAssetMemoryCache
import ru.galnelio.feature_avatar.provider.AvatarProvider

/**
 * Both dependencies are public vals, so holders of this object read them directly.
 */
class UserReactionsListItemProvider @Inject constructor(
    val avatarProvider: AvatarProvider,
    val reactionAssetMemoryCache: ReactionAssetMemoryCache,
)
