/*
 * Deletes a history entry by its text, and does nothing for an unknown id.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch


internal suspend fun DiscoverySearchViewModel.searchHistoryRemoved(historyId: Int) {
    searchRepository.getHistoryById(historyId)?.let { searchRepository.deleteSearchFromHistory(it.text) }
}
