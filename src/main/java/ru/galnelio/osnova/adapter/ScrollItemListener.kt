/*
 * Watches a RecyclerView and, on each scroll callback, reports which visible items were seen and
 * how much of each was on screen. The walk only runs if the last state recorded by
 * onScrollStateChanged is in the configured rule. It covers each visible position of a
 * LinearLayoutManager and looks up that position's metadata from a MetaDataProvider adapter,
 * either the adapter itself or the first matching child of a ConcatAdapter. Positions whose holder
 * class is listed in the config become an Item with content id, stat group and visible percentage.
 * Each non-empty batch goes to the subclass through onItemsViewed.
 */
package ru.galnelio.osnova.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.FeedPostListItemMetaData
import ru.galnelio.core_recyclerview.adapter.PromoListItemMetaData
import ru.galnelio.core_recyclerview.adapter.ListItemMetaData
import ru.galnelio.core_recyclerview.adapter.MetaDataProvider

abstract class ScrollItemListener(
    private val config: Config,
) : RecyclerView.OnScrollListener() {
    /**
     * This starts at 0, which is SCROLL_STATE_IDLE. Every rule contains IDLE, so scroll events
     * before any state change still pass the filter.
     */
    private var scrollState = 0

    /**
     * holderTypes is compared against the holder's exact runtime class, so subclasses of a listed
     * holder do not match.
     */
    data class Config(
        val scrollStateRule: Rule,
        val holderTypes: List<Class<out RecyclerView.ViewHolder>>
    ) {
        /**
         * onScrolled checks the recorded scroll state against these values.
         */
        enum class Rule(vararg val states: Int) {
            IDLE(RecyclerView.SCROLL_STATE_IDLE),
            DRAGGING_AND_IDLE(RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_IDLE),
            ALL(RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_SETTLING, RecyclerView.SCROLL_STATE_DRAGGING)
        }
    }

    data class Item(
        val contentId: Long,
        private val optionalId: Long? = null,
        val statGroup: String?,
        val visibilityPercentage: Int,
        val holderIndex: Int,
    )

    abstract fun onItemsViewed(items: List<Item>)

    private fun isMetaDataAdapter(adapter: RecyclerView.Adapter<*>): Boolean {
        return adapter is MetaDataProvider
    }

    /**
     * Returns null when neither the adapter nor any ConcatAdapter child implements
     * MetaDataProvider.
     */
    private fun findMetaDataProvider(recyclerView: RecyclerView): MetaDataProvider? {
        return when (val rvAdapter = recyclerView.adapter) {
            is ConcatAdapter -> rvAdapter.adapters.firstOrNull { adapter ->
                isMetaDataAdapter(adapter)
            } as? MetaDataProvider
            else -> rvAdapter as? MetaDataProvider
        }
    }

    /**
     * Returns 0 when no part of the view is visible. Otherwise the percentage uses integer
     * division: 150 visible of 400 measured pixels gives 150 * 100 / 400 = 37.
     */
    private fun getVisibilityPercentage(view: View): Int {
        val visibleRect = Rect()
        if (!view.getLocalVisibleRect(visibleRect)) {
            return 0
        }

        val viewHeight = view.measuredHeight
        val visibleHeight = visibleRect.height()
        val visibilityPercentage = visibleHeight * 100 / viewHeight
        return visibilityPercentage
    }

    /**
     * Only stores the state; reporting happens in onScrolled.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        scrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The filter uses the state recorded before this event, not one computed here.
        if (config.scrollStateRule.states.contains(scrollState)) {
            // With any other layout manager nothing is reported.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()

            var feedIndex = firstVisibleIndex
            val items = mutableListOf<Item>()

            while (feedIndex <= lastVisibleIndex) {
                // This is null for positions without a laid-out holder, which are skipped.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(feedIndex)
                if (viewHolder != null) {
                    // Any exception thrown while looking up metadata becomes null, so that
                    // position is silently skipped.
                    val metaData: ListItemMetaData? = runCatching {
                        val metaDataProvider = findMetaDataProvider(recyclerView)
                        metaDataProvider?.getItemMetaData(feedIndex)
                    }.getOrNull()
                    metaData?.let { defaultMetaData ->
                        val contentId = when (defaultMetaData) { is FeedPostListItemMetaData -> defaultMetaData.contentId; is PromoListItemMetaData -> defaultMetaData.contentId; else -> return@let }
                        // Promo items get a null stat group.
                        val statGroup = (defaultMetaData as? FeedPostListItemMetaData)?.statGroup
                        if (config.holderTypes.contains(viewHolder::class.java)) {
                            val visibilityPercentage = getVisibilityPercentage(viewHolder.itemView)
                            items += Item(
                                contentId = contentId,
                                statGroup = statGroup,
                                visibilityPercentage = visibilityPercentage,
                                holderIndex = feedIndex,
                            )
                        }
                    }
                }
                feedIndex++
            }

            if (items.isNotEmpty()) {
                // This fires on every qualifying scroll event, so an item that stays visible is
                // reported again each time.
                onItemsViewed(items)
            }
        }
    }
}
