/*
 * Starts a fresh search for a query. It cancels running jobs, resets pagination, filter and
 * subsite state, records the query in history, clears stored results, then runs initSearch on the
 * IO dispatcher.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoverySearchDefaults
import ru.galnelio.osnova.paging.model.PaginationParams
import ru.galnelio.osnova.usecase.discoverySearch.ResetDiscoverySearchUseCase

suspend fun DiscoverySearchViewModel.initiateNewSearch(query: String) {
    // Both jobs are cancelled before the shared state is reset, so older searches stop first.
    postsSearchJob?.cancel()
    subsitesJob?.cancel()
    paginationParams.value = PaginationParams(null, null)
    searchFilter.value = DiscoverySearchDefaults.defaultFilter
    subsitesState.value = DiscoverySearchViewModel.SubsitesState.emptyState
    viewModelScope.launch { updateSearchHistory(query) }
    // The filter is read once here and handed to initSearch, so the new search uses the defaults
    // just set.
    val filter = searchFilter.value
    // The earlier results are cleared before the new search starts, so the clearing cannot remove
    // what the new search stores.
    resetSearchUseCase(ResetDiscoverySearchUseCase.Params(true, true))
    subsitesJob = viewModelScope.launch(Dispatchers.IO) {
        initSearch(query, filter)
    }
}
