package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BookmarksFragment.collectScrollToTop() {
    // Each refresh event scrolls back to the first item with zero offset; nothing happens while
    // layoutManager is null.
    viewModel.refreshEvents.collectLatest {
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }
}
