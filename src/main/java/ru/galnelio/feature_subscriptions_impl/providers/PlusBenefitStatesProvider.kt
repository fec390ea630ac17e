/*
 * Builds the benefit rows of the plus screen, one row per PlusBenefit entry in declaration order.
 * provide first gets badge images from the badges use case, then reads reaction assets from the
 * memory cache. Each item becomes an external file source through Leonardo.rawUrl, using its
 * animated uuid when present and its static one otherwise. The badge and pinned-post rows cycle
 * through these lists. The animated-avatar row gets one fixed avatar, and every other row shows
 * the entry's drawable.
 */
package ru.galnelio.feature_subscriptions_impl.providers

import javax.inject.Inject
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.file.FileSourceStable
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.text.Text
import ru.galnelio.data_reaction.ReactionAssetMemoryCacheImpl
import ru.galnelio.domain_reaction.ReactionAssetMemoryCache
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_badges.model.BadgeModel
import ru.galnelio.feature_badges_impl.usecase.GetBadgesUseCase
import ru.galnelio.feature_subscriptions_impl.component.IconContent
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItemState
import ru.galnelio.feature_subscriptions_impl.model.PlusBenefit
import ru.galnelio.osnova.usecase.valueOrNull

class PlusBenefitStatesProvider @Inject constructor(
    private val getBadgesUseCase: GetBadgesUseCase,
    private val reactionAssetMemoryCache: ReactionAssetMemoryCache
) {
    /**
     * If the use case returns no value, this list is empty and the badge row has nothing to cycle
     * through.
     */
    private suspend fun loadBadgeSources(): ImmutableList<FileSourceStable> =
        ImmutableList.from(
            (getBadgesUseCase(GetBadgesUseCase.Params())
                .valueOrNull as List<BadgeModel>?)
                ?.map { Leonardo.rawUrl(it.animatedUuid ?: it.staticUuid) }
                ?.map { FileSourceStable(FileSource.External(it)) }
                ?: emptyList()
        )

    suspend fun provide(): ImmutableList<PlusBenefitItemState> {
        val badgeUrls = loadBadgeSources()

        // The cache must be a ReactionAssetMemoryCacheImpl, or the cast throws ClassCastException.
        // The list holds only what is cached at call time, so an empty cache gives an empty list.
        val reactionUrls = ImmutableList.from(
            (reactionAssetMemoryCache as ReactionAssetMemoryCacheImpl).assetCache.values.toList()
                .map { Leonardo.rawUrl(it.animatedUuid ?: it.staticUuid) }
                .map { FileSourceStable(FileSource.External(it)) }
        )

        return ImmutableList.from(
            PlusBenefit.entries.map { plusBenefit ->
                PlusBenefitItemState(
                    title = Text.Resource(plusBenefit.descriptionResId),
                    iconContent = when (plusBenefit) {
                        PlusBenefit.BADGES -> IconContent.BadgeCycling(badgeUrls)
                        PlusBenefit.UNLIMITED_PINNED_POSTS -> IconContent.BadgeCycling(reactionUrls)
                        // The video and the image share one asset id, so both show the same
                        // avatar.
                        PlusBenefit.ANIMATED_AVATAR -> IconContent.AnimatedAvatar(
                            avatar = Avatar.Animated(
                                videoUrl = "https://cdn.example/6e5dad82-f7cc-5baf-838d-8a593ac0c69a/-/format/mp4",
                                imageUrl = Leonardo.avatarUrl("6e5dad82-f7cc-5baf-838d-8a593ac0c69a")
                            )
                        )
                        else -> IconContent.Drawable(plusBenefit.iconResId)
                    },
                    color = null
                )
            }
        )
    }
}
