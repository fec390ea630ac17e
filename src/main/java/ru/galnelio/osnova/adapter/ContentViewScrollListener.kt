package ru.galnelio.osnova.adapter

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.contentView.ContentViewHandler
import ru.galnelio.feature_analytics.model.ContentKey
import ru.galnelio.feature_analytics.model.ContentModel
import ru.galnelio.feature_analytics.model.ContentSnapshotModel
import ru.galnelio.feature_promo.ui.PromoListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem

/**
 * Hands the posts and promos visible after each scroll to the content view handler, which counts
 * the ones seen long enough as viewed.
 */
class ContentViewScrollListener @Inject constructor(
    private val contentViewHandler: ContentViewHandler,
) : ScrollItemListener(
    config = ScrollItemListener.Config(
        scrollStateRule = ScrollItemListener.Config.Rule.ALL,
        holderTypes = listOf(EntryFeedContentListItem.ViewHolder::class.java, PromoListItem.ViewHolder::class.java)
    )
) {
    /**
     * The feed the list shows; its typeName is the referer of every view.
     */
    var feedType = AnalyticsManager.FeedType.UNDEFINED

    /**
     * Rows above the first post (news block and its header), left out of the post index.
     */
    var headerOffset = 0

    private var recyclerView: RecyclerView? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        this.recyclerView = recyclerView
        super.onScrolled(recyclerView, dx, dy)
    }

    override fun onItemsViewed(items: List<Item>) {
        val list = recyclerView ?: return
        val snapshots = items.mapNotNull { item ->
            val holder = list.findViewHolderForAdapterPosition(item.holderIndex) ?: return@mapNotNull null
            val visibleRect = Rect()
            // Share of the list's height the item covers, e.g. 300 of 1200 px gives 25.
            val coverage = if (holder.itemView.getLocalVisibleRect(visibleRect) && list.height > 0) {
                visibleRect.height() * 100 / list.height
            } else 0
            ContentSnapshotModel(
                itemVisibility = item.visibilityPercentage,
                viewportCoverage = coverage,
                contentModel = ContentModel(
                    key = if (holder is PromoListItem.ViewHolder) ContentKey.PROMO else ContentKey.POST,
                    referer = feedType.typeName,
                    index = (item.holderIndex - headerOffset) / HOLDER_TYPE_COUNT,
                    contentId = item.contentId,
                    statGroup = item.statGroup,
                    hitId = null,
                    slotType = null,
                    contentDisplayType = null,
                ),
                debugToRemoveAnchorView = holder.itemView,
            )
        }
        contentViewHandler.syncTrackedContent(ArrayList(snapshots))
    }

    private companion object {
        // A feed post is made of a header, a content and a footer row
        const val HOLDER_TYPE_COUNT = 3
    }
}
