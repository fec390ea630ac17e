package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import ru.galnelio.osnova.adapter.LoaderFooterAdapter
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.loader.LoaderState
import ru.galnelio.osnova.view.LCEView

internal suspend fun BookmarksFragment.collectLoaderState() {
    // Null states are skipped; collectLatest cancels handling of a state once a newer one arrives.
    viewModel.K
        .filterNotNull()
        .collectLatest {
            val sourceState = it.sourceState
            val networkRefreshState = it.refreshNetworkState
            val appendState = it.appendNetworkState

            // A reload is a Loading state flagged isReload in either the source or the network
            // refresh state; appendState is not consulted.
            val containsLoadingReload = (sourceState is LoaderState.Loading && sourceState.isReload)
                || (networkRefreshState is LoaderState.Loading && networkRefreshState.isReload)
            // Non-reload loading in either state counts as append loading, which drives only the
            // swipe-refresh indicator.
            val containsLoadingAppend = (sourceState is LoaderState.Loading && !sourceState.isReload)
                || (networkRefreshState is LoaderState.Loading && !networkRefreshState.isReload)

            // Every branch sets isRefreshing the same way; only the LCE view state differs by
            // refresh state.
            when (networkRefreshState) {
                is LoaderState.Loading -> {
                    // binding!! throws NullPointerException if binding is null when a state
                    // arrives.
                    binding!!.rootView.isRefreshing = containsLoadingAppend
                    binding!!.lceView.setState(
                        when (containsLoadingReload) {
                            true -> LCEView.State.Loading
                            else -> LCEView.State.Content(false)
                        }
                    )
                }
                is LoaderState.Failed -> {
                    binding!!.rootView.isRefreshing = containsLoadingAppend
                    binding!!.lceView.setState(
                        when (networkRefreshState.error) {
                            is EmptyPageError -> LCEView.State.Empty
                            else -> LCEView.State.Error
                        }
                    )
                }
                is LoaderState.NotLoading -> {
                    binding!!.rootView.isRefreshing = containsLoadingAppend
                    binding!!.lceView.setState(
                        when (containsLoadingReload) {
                            true -> LCEView.State.Loading
                            else -> LCEView.State.Content(false)
                        }
                    )
                }
            }

            // Footer state code for the append state
            val newAppendValue = when (appendState) {
                is LoaderState.Loading -> 2
                is LoaderState.Failed -> 1
                else -> 4
            }
            (entriesAdapter.value as LoaderFooterAdapter).setState(newAppendValue)
        }
}
