package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import kotlinx.coroutines.flow.collectLatest
import ru.galnelio.osnova.adapter.LoaderAdapter

internal suspend fun BookmarksFragment.collectCanLoadMore() {
    viewModel.K
        .collectLatest {
            val adapter = loadingAdapter.value as LoaderAdapter
            // More pages may be requested only while K reports no load in progress.
            adapter.canLoadMore = !it.isLoading()
        }
}
