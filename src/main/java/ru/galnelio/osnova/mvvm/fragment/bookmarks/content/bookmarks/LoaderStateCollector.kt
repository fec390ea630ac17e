package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import kotlinx.coroutines.flow.collectLatest
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.loader.LoaderState
import ru.galnelio.osnova.view.LCEView

// Applies the loader states to the refresh layout, the LCE view and the footer row.
internal suspend fun BookmarksFragment.collectLoaderState() {
    viewModel.loaderStates.collectLatest {
        val sourceState = it.sourceState
        val networkRefreshState = it.refreshNetworkState
        val appendState = it.appendNetworkState

        // A reload is a Loading state flagged isReload in either the source or the network
        // refresh state; any other loading there is a refresh, shown by the swipe indicator.
        val isReload = (sourceState is LoaderState.Loading && sourceState.isReload)
            || (networkRefreshState is LoaderState.Loading && networkRefreshState.isReload)
        val isRefresh = (sourceState is LoaderState.Loading && !sourceState.isReload)
            || (networkRefreshState is LoaderState.Loading && !networkRefreshState.isReload)

        val binding = binding ?: return@collectLatest
        binding.refreshLayout.isRefreshing = isRefresh
        binding.lceView.setState(
            when {
                networkRefreshState is LoaderState.Failed && loadingAdapter.itemCount == 0 ->
                    if (networkRefreshState.error is EmptyPageError) LCEView.State.Empty else LCEView.State.Error
                isReload -> LCEView.State.Loading
                else -> LCEView.State.Content(false)
            }
        )

        // Footer codes: 2 while appending, 1 after an append failure, 4 otherwise.
        footerAdapter.setState(
            when (appendState) {
                is LoaderState.Loading -> 2
                is LoaderState.Failed -> 1
                else -> 4
            }
        )
    }
}
