package ru.galnelio.osnova.exoplayer.scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Picks the list position to play from the visible range of the layout manager.
 */
class ScrollCalculator {

    fun computeScrollPosition(data: ScrollEvent): Int {
        val linearLayoutManager = data.layoutManager
        val recyclerView = data.recyclerView
        // Without a layout manager both bounds are Int.MIN_VALUE, giving a one-element range at
        // MIN_VALUE. If start exceeds end, the range is empty.
        val startPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: Int.MIN_VALUE
        val endPosition = linearLayoutManager?.findLastVisibleItemPosition() ?: Int.MIN_VALUE
        val positionToScroll = (startPosition..endPosition)
            .map { recyclerView?.findViewHolderForAdapterPosition(it) to it }
            // Non-playable holders, including null ones, become null here so they drop out at the
            // percentage filter.
            .map { (holder, position) -> (holder as? PlayableViewHolder) to position }
            .map { (holder, position) -> holder?.percentHeightOnScreen to position }
            // Keeps only pairs with a non-null percentage, so the sort never sees a null key.
            .filter { it.first != null }
            // The position of the entry with the largest on-screen height percentage
            .sortedBy { it.first }
            .lastOrNull()
            ?.second
        // An empty list or a negative position returns Int.MIN_VALUE, the same sentinel used
        // when there is no layout manager.
        if (positionToScroll != null && positionToScroll >= 0) {
            return positionToScroll
        }

        return Int.MIN_VALUE
    }

    /**
     * A null recycler view, or a holder that is not a PlayableViewHolder, gives null.
     */
    fun findPlayableViewHolder(position: Int, recyclerView: RecyclerView?): PlayableViewHolder? =
        recyclerView?.findViewHolderForAdapterPosition(position) as? PlayableViewHolder
}
