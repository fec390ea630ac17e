/*
 * Restarts the posts search whenever a new filter value arrives, but only while the screen shows
 * results. It reads the current query, cancels any running postsSearchJob, and launches a
 * replacement on Dispatchers.IO.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.paging.model.PaginationParams

internal class FilterCollector(
    private val viewModel: DiscoverySearchViewModel
): FlowCollector<DiscoveryFilter> {
    override suspend fun emit(value: DiscoveryFilter) {
        // Filter changes in any other screen state are dropped, not queued.
        if (viewModel.screenState.value !is DiscoverySearchViewModel.State.Result) return
        val query = viewModel.searchQuery.value
        viewModel.postsSearchJob?.cancel()
        viewModel.postsSearchJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.proceedPostsSearch(true, query, PaginationParams(null, null), value)
        }
    }
}
