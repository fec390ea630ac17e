/*
 * Decides from scroll events when a linear list should load its next page, with subclasses
 * supplying canLoadMore. Each onScrolled call compares the adapter's item count with previousTotal
 * and isLoading. The first call records the count, and a call whose edge item is within
 * visibleThreshold of the end bumps currentPage and marks loading. Loading clears once the count
 * grows.
 */
package ru.galnelio.osnova.view.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.galnelio.osnova.adapter.ListAdapter

@Deprecated("")
abstract class EndlessRecyclerOnScrollListener(
    private val mLinearLayoutManager: LinearLayoutManager,
    private val mListAdapter: ListAdapter
): RecyclerView.OnScrollListener() {
    private val visibleThreshold = 5

    var previousTotal = 0
    var isLoading = false
    var currentPage = 1

    final override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val reversedMode = mLinearLayoutManager.reverseLayout != mLinearLayoutManager.stackFromEnd
        val totalItemCount = mListAdapter.items.size
        val firstVisibleItemPosition =
            mLinearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition()

        if (isLoading) {
            // Needs growth of at least two items, so going from 20 to 21 keeps isLoading set.
            if (totalItemCount - previousTotal > 1) {
                isLoading = false
                previousTotal = totalItemCount
            }
        } else if (previousTotal > 0
            && (if (reversedMode) firstVisibleItemPosition else lastVisibleItem) + visibleThreshold >= totalItemCount
            && previousTotal <= totalItemCount) {
            if (canLoadMore()) {
                currentPage++
                isLoading = true
                previousTotal = totalItemCount
            }
        } else if (previousTotal == 0) {
            previousTotal = totalItemCount
        }
    }

    abstract fun canLoadMore(): Boolean
}
