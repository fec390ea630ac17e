/*
 * Emits a stored history entry's text to subsiteUpdates, and does nothing for an unknown id.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch


internal suspend fun DiscoverySearchViewModel.searchHistoryClicked(historyId: Int) {
    val history = searchRepository.getHistoryById(historyId) ?: return
    subsiteUpdates.emit(history.text)
}
