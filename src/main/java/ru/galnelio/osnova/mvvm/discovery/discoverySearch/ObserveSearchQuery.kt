/*
 * Builds the query pipeline: debounce, trim, then SearchQueryFilterFlow, ending in
 * SearchQueryCollector.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.flow.debounce

internal suspend fun DiscoverySearchViewModel.observeSearchQuery() {
    // A query passes on only after 1000 ms without a newer value.
    val debouncedQuery = searchQuery.debounce(1000)
    val trimmedQuery = SearchQueryMapFlow(debouncedQuery)
    val filteredQuery = SearchQueryFilterFlow(trimmedQuery)
    filteredQuery.collect(SearchQueryCollector(this))
}
