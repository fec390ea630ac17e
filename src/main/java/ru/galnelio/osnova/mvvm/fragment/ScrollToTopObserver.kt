/*
 * Collects scroll-to-top events with collectLatest, building a new ScrollToTopCollector for each
 * event.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.collectLatest

internal class ScrollToTopObserver(
    private val fragment: BookmarksFragment
) {
    suspend fun run() =
        fragment.viewModel.scrollToTopEvent().collectLatest { ScrollToTopCollector(fragment).emit(it) }
}
