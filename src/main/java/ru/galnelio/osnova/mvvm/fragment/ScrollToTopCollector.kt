/*
 * Scrolls the bookmarks list back to its first item on every Unit event.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToTopCollector(
    private val fragment: BookmarksFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The ?. call skips the scroll when there is no layoutManager. Offset 0 aligns item 0 with
        // the top edge.
        fragment.layoutManager?.scrollToPositionWithOffset(0, 0)
    }
}
