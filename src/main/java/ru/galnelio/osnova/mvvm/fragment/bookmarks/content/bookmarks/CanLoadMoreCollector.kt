package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BookmarksFragment.collectCanLoadMore() {
    viewModel.loaderStates.collectLatest {
        // More pages may be requested only while no load is in progress.
        loadingAdapter.canLoadMore = !it.isLoading
    }
}
