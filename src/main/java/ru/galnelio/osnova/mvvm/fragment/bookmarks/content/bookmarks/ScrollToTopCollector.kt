package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BookmarksFragment.collectScrollToTop() {
    // Each L emission scrolls back to the first item with zero offset; nothing happens while
    // layoutManager is null.
    viewModel.L.collectLatest {
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }
}
