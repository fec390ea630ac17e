package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.flow.debounce

internal suspend fun DiscoverySearchViewModel.observeSearchQuery() {
    // Only the latest query after 1000 ms without changes passes on, then gets trimmed.
    val flow1 = searchQuery.debounce(1000)
    val map = SearchQueryMapFlow(flow1)
    val flow2 = SearchQueryFilterFlow(map)
    flow2.collect(SearchQueryCollector(this))
}
