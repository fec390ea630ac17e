/*
 * Suspends while collecting searchFilter, handing each value to FilterCollector.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

internal suspend fun DiscoverySearchViewModel.observeSearchFilter() {
    searchFilter.collect(FilterCollector(this))
}
