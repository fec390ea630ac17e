/*
 * Maps each loader state from the view model onto the fragment's views. The refresh part picks
 * what the LCE view shows. Both the prepend and refresh parts drive the pull-to-refresh spinner,
 * and the append part sets the footer adapter's mode. The call suspends for as long as the flow is
 * collected, so it must run in a coroutine that the caller cancels.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.loader.LoaderState
import ru.galnelio.osnova.view.LCEView

internal suspend fun ProfileVotesFragment.observeLoaderStates() {
    // Consecutive equal states are dropped, so the views are only reset when some part of the
    // state changes.
    viewModel.loaderStates
        .distinctUntilChanged()
        .collectLatest { state ->
            val isPrependInitialLoading = when {
                state.prepend is LoaderState.Loading -> state.prepend.isInitial
                else -> false
            }

            val isRefreshInitialLoading = when {
                state.refresh is LoaderState.Loading -> state.refresh.isInitial
                else -> false
            }

            // Initial loading on either side shows the full-screen loading state. For example,
            // refresh NotLoading with prepend Loading(isInitial = true) still gives Loading.
            val isInitialLoading = isPrependInitialLoading || isRefreshInitialLoading
            // Non-initial loads only turn on the pull-to-refresh spinner and keep the content
            // visible.
            val isRefreshingOrLoadingMore = (state.prepend is LoaderState.Loading && !state.prepend.isInitial) ||
                (state.refresh is LoaderState.Loading && !state.refresh.isInitial)

            when (state.refresh) {
                is LoaderState.Failed -> {
                    binding.swipeRefresh.isRefreshing = isRefreshingOrLoadingMore
                    binding.lceView.setState(
                        when (state.refresh.error is EmptyPageError) {
                            true -> LCEView.State.Empty
                            false -> LCEView.State.Error
                        }
                    )
                }
                is LoaderState.Loading -> {
                    binding.swipeRefresh.isRefreshing = isRefreshingOrLoadingMore
                    binding.lceView.setState(
                        when (isInitialLoading) {
                            true -> LCEView.State.Loading
                            false -> LCEView.State.Content
                        }
                    )
                }
                is LoaderState.NotLoading -> {
                    binding.swipeRefresh.isRefreshing = isRefreshingOrLoadingMore
                    binding.lceView.setState(
                        when (isInitialLoading) {
                            true -> LCEView.State.Loading
                            false -> LCEView.State.Content
                        }
                    )
                }
            }

            // Footer mode codes of the adapter: 2 while loading, 1 after a failure, 4 otherwise
            footerAdapter.setState(
                when (state.append) {
                    is LoaderState.Loading -> 2
                    is LoaderState.Failed -> 1
                    else -> 4
                }
            )
        }
}
