/*
 * Reflects each LoaderStates value on the bookmarks screen. The refresh and prepend states set the
 * swipe-refresh spinner and the LCE view, and the append state sets the footer adapter. All
 * changes go to views that the fragment owns, and no state is kept between emissions.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.adapter.paging.EmptyPageError
import ru.galnelio.osnova.loader.LoaderState
import ru.galnelio.osnova.loader.LoaderStates
import ru.galnelio.osnova.view.LCEView

internal class LoaderStatesCollector(
    private val fragment: BookmarksFragment
) : FlowCollector<LoaderStates> {
    override suspend fun emit(value: LoaderStates) {
        val refreshState = value.refresh
        val prependState = value.prepend
        val appendState = value.append
        // && binds tighter than ||. So a Loading state with endOfPaginationReached true, in either
        // refresh or prepend, counts as a full-screen load. For example, refresh Loading(true)
        // with prepend NotLoading gives showLoading true and showRefreshing false.
        val showLoading = refreshState is LoaderState.Loading &&
                refreshState.endOfPaginationReached ||
                prependState is LoaderState.Loading &&
                prependState.endOfPaginationReached
        // This is the mirror of showLoading: a Loading state with endOfPaginationReached false
        // only turns on the swipe spinner.
        val showRefreshing = refreshState is LoaderState.Loading &&
                !refreshState.endOfPaginationReached ||
                prependState is LoaderState.Loading &&
                !prependState.endOfPaginationReached

        // The branch is chosen by the prepend state alone. The refresh state only reaches the UI
        // through showLoading and showRefreshing.
        when (prependState) {
            is LoaderState.Loading -> {
                fragment.binding.swipeRefresh.isRefreshing = showRefreshing
                fragment.binding.lceView.setState(
                    if (showLoading) LCEView.State.Loading else LCEView.State.Content
                )
            }
            is LoaderState.Failed -> {
                fragment.binding.swipeRefresh.isRefreshing = showRefreshing
                // In a failure, showLoading is ignored. An EmptyPageError shows the empty view,
                // and any other error shows the error view.
                fragment.binding.lceView.setState(
                    if (prependState.error is EmptyPageError) LCEView.State.Empty else LCEView.State.Error
                )
            }
            is LoaderState.NotLoading -> {
                fragment.binding.swipeRefresh.isRefreshing = showRefreshing
                fragment.binding.lceView.setState(
                    if (showLoading) LCEView.State.Loading else LCEView.State.Content
                )
            }
        }

        // Footer state codes: 2 - loading, 1 - failed, 4 - otherwise
        when (appendState) {
            is LoaderState.Loading -> {
                // Only the append state decides the footer code. The refresh and prepend states
                // never affect it.
                fragment.footerAdapter.setState(2)
            }
            is LoaderState.Failed -> {
                fragment.footerAdapter.setState(1)
            }
            else -> {
                fragment.footerAdapter.setState(4)
            }
        }
    }
}
