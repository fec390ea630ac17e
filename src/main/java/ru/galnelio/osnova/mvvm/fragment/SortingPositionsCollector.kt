/*
 * Applies each emitted position pair to the sorting view and, if the parent is a
 * BookmarksContainerFragment, to its tabs.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.widget.FeedSortingView

internal class SortingPositionsCollector(
    private val fragment: BookmarksFragment,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        fragment.updateSortingPositions(value)
    }
}

private fun BookmarksFragment.updateSortingPositions(
    value: Pair<Int, Int>,
) {
    // For (2, 1): position 2, secondary 1, then selectTab(tabPos 2, presentPos 1); a null
    // sortingView skips both setters.
    sortingView?.setCurrentPosition(value.first)
    sortingView?.setCurrentPositionSecondary(value.second)

    (parentFragment as? BookmarksContainerFragment)?.selectTab(
        tabPos = value.first,
        presentPos = value.second,
    )
}
