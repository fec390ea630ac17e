/*
 * Reports feed views to FeedViewsTracker while the list is dragged or at rest. The base
 * ScrollItemListener collects visible content and promo holders on each qualifying scroll.
 * onItemsViewed turns each one into a FeedHitModel using the current feed type and the screen name
 * from ScreenTimeSpentTracker. feedType starts as UNDEFINED, so hits sent before setFeedType carry
 * that type.
 */
package ru.galnelio.osnova.adapter

import javax.inject.Inject
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.FeedViewsTracker
import ru.galnelio.feature_analytics.ScreenTimeSpentTracker
import ru.galnelio.feature_analytics.model.FeedHitModel
import ru.galnelio.feature_promo.ui.PromoListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

class FeedHitScrollListener @Inject constructor(
    private val feedViewsTracker: FeedViewsTracker,
    private val screenTimeSpentTracker: ScreenTimeSpentTracker,
) : ScrollItemListener(
    config = ScrollItemListener.Config(
        scrollStateRule = ScrollItemListener.Config.Rule.DRAGGING_AND_IDLE,
        holderTypes = listOf(EntryFeedContentListItem.ViewHolder::class.java, PromoListItem.ViewHolder::class.java)
    )
) {
    private var feedType = AnalyticsManager.FeedType.UNDEFINED

    /**
     * The adapter position is turned into an entry number by integer division by three rows per
     * entry: position 7 gives 7 / 3 = 2.
     */
    private fun Item.asAnalyticsHitModel(): FeedHitModel {
        return FeedHitModel(
            feedType.typeName,
            holderIndex / HOLDER_TYPE_COUNT,
            contentId,
            statGroup,
            screenTimeSpentTracker.screenName,
        )
    }

    /**
     * Sends one hit per item, passing the visible percentage as the tracker state.
     */
    override fun onItemsViewed(items: List<Item>) {
        items.forEach { item ->
            feedViewsTracker.trackHit(item.asAnalyticsHitModel(), FeedViewsTracker.State(item.visibilityPercentage))
        }
    }

    fun setFeedType(type: AnalyticsManager.FeedType) {
        feedType = type
    }

    /**
     * HOLDER_TYPE_COUNT is the size of the three-class list, so it is 3.
     */
    private companion object {
        // A feed entry is made of a header, a content and a footer list item
        private val HOLDER_TYPE_COUNT = listOf(
            PostFeedHeaderListItem::class.java,
            EntryFeedContentListItem::class.java,
            EntryFeedFooterListItem::class.java,
        ).size
    }
}
