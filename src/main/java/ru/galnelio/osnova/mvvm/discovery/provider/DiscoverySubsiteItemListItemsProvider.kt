/*
 * Maps subsites into SubsiteItemState rows for discovery lists and search. The subtitle is a
 * subscriber count with a plural word taken from the app's resources through the application
 * context. The avatar comes from a Leonardo URL and the badge image from the in-memory badge
 * cache. Rows for subsites not yet followed get a subscribe button, and a rating with an optional
 * rank change is added only when requested.
 */
package ru.galnelio.osnova.mvvm.discovery.provider

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import javax.inject.Inject

import ru.galnelio.core_common.extentions.formatGrouped
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_utils.file.FileSource
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.feature_badges.delegate.ktx.getImageUrl
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemState

class DiscoverySubsiteItemListItemsProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache
) {
    /**
     * rankOverride is the 1-based position. For example, index 0 gives rank 1. The rank change is
     * still computed from the subsite's own ranks.
     */
    fun createListItems(subsites: List<SubsitePOJO>, showRating: Boolean, listener: SubsiteItemListItem.Listener, useIndexAsRank: Boolean = false) = subsites.mapIndexed { i, subsite ->
        SubsiteItemListItem(SubsiteItemListItem.Data(
            createSubsiteItemState(
                subsite = subsite,
                showRating = showRating,
                rankOverride = if (!useIndexAsRank) null else i + 1
            ))
        ).apply { this.listener = listener }
    }

    fun createSubsiteItemState(subsite: SubsitePOJO, showRating: Boolean, rankOverride: Int?): SubsiteItemState {
        // The rating pair is made only when showRating is true. Otherwise rating stays null even
        // if the subsite has a rank.
        val rankPair = if (!showRating) null else subsite.rank.intOrZero().let { rank ->
            val prevRank = subsite.prevRank ?: return@let rank to null
            // A positive change means the subsite moved up. For example, a previous rank of 5 and
            // a current rank of 3 give +2. No previous rank, or a change of 0, yields null, so no
            // change indicator is shown.
            val rankChanges = prevRank - rank
            if (rankChanges == 0) return@let rank to null
            rank to rankChanges
        }

        val subtitle = subsite.counters
            ?.subscribers
            .intOrZero()
            .let { subscribers ->
                when {
                    // The number is formatted by formatGrouped and the plural word is picked
                    // separately with withNumber false, then the two are joined with a space. Zero
                    // or missing counts get the no-subscribers text instead.
                    subscribers > 0 -> {
                        val pluralSuffix = subscribers.plural(context.resources.getStringArray(R.array.subscribers_plural), withNumber = false)
                        "${subscribers.formatGrouped()} $pluralSuffix"
                    }
                    else -> context.getString(R.string.profile_no_subscribers)
                }
            }
        // The badge stays null when the subsite has no badge id, or when the cache or getImageUrl
        // gives nothing.
        return SubsiteItemState(
            id = subsite.id.toLong(),
            title = createPlain(subsite.name.orEmpty()),
            subtitle = createPlain(subtitle),
            avatarFileSource = FileSource.External(Leonardo.avatarUrl(subsite.avatarUuid.orEmpty())),
            badgeFileSource = subsite.badgeId
                ?.let { badgeAssetMemoryCache.get(it) }
                ?.getImageUrl()
                ?.let { FileSource.External(it) },
            button = when {
                // Already-followed subsites get no button at all. The row does not switch to an
                // unfollow action.
                subsite.isSubscribed -> null
                else -> SubsiteItemState.ButtonState(
                    text = Text.Resource(R.string.subscribe)
                )
            },
            rating = rankPair?.let { (rank, rankChanges) ->
                SubsiteItemState.RatingState(rankOverride ?: rank, rankChanges)
            }
        )
    }
}
