package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.feature_search_impl.repository.SearchRepositoryImpl

internal suspend fun DiscoverySearchViewModel.searchHistoryClicked(historyId: Int) {
    // An unknown id does nothing. A found entry's text goes to subsiteUpdates.
    val history = (searchRepository as SearchRepositoryImpl).getHistoryById(historyId) ?: return
    subsiteUpdates.emit(history.text)
}
