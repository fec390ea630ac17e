package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.feature_search_impl.repository.SearchRepositoryImpl
import ru.galnelio.osnova.datasource.search.SearchLocalDataSourceImpl

/**
 * The casts throw unless searchRepository is a SearchRepositoryImpl backed by
 * SearchLocalDataSourceImpl.
 */
internal suspend fun DiscoverySearchViewModel.searchHistoryRemoved(historyId: Int) {
    ((searchRepository as SearchRepositoryImpl).localDataSource as SearchLocalDataSourceImpl).searchHistoryDao.remove(historyId)
}
