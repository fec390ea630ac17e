/*
 * Serves search history from the local data source and converts stored rows into models with
 * SearchHistoryMapper. Writes and deletes go straight to the data source.
 */
package ru.galnelio.feature_search_impl.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.feature_search.SearchHistoryModel
import ru.galnelio.feature_search.repository.SearchRepository
import ru.galnelio.feature_search_impl.mapper.SearchHistoryMapper
import ru.galnelio.osnova.datasource.search.SearchLocalDataSource
import ru.galnelio.osnova.db.entities.SearchHistoryDb

class SearchRepositoryImpl(
    private val localDataSource: SearchLocalDataSource,
    private val mapper: SearchHistoryMapper
) : SearchRepository {

    override fun getHistoryFlow(): Flow<List<SearchHistoryModel>> {
        // Each emitted list of rows is converted as a whole, so collectors get a fresh model list
        // on every change.
        return localDataSource.getHistoryFlow().map { mapper.convertAll(it) }
    }

    override suspend fun addOrUpdateHistory(lastUsedTime: Long, text: String) {
        // Repeating a query only refreshes its time. If "cats" is already saved with id 5, row 5
        // gets the new lastUsedTime. Otherwise a new row is inserted.
        localDataSource.getHistoryByText(text)?.let { history ->
            localDataSource.updateLastUsedTime(history.id, lastUsedTime)
        } ?: localDataSource.add(
            SearchHistoryDb(
                text = text,
                lastUsedTime = lastUsedTime
            )
        )
    }

    /**
     * Returns null when no row has this id.
     */
    override suspend fun getHistoryById(id: Int): SearchHistoryModel? {
        return localDataSource.getHistoryById(id)?.let(mapper::convert)
    }

    /**
     * addOrUpdateHistory keeps one row per text, so removing the row found by text removes the
     * query.
     */
    override suspend fun deleteSearchFromHistory(text: String) {
        // Unknown text is ignored.
        localDataSource.getHistoryByText(text)?.let { history ->
            localDataSource.remove(history.id)
        }
    }

    override suspend fun deleteSearchHistory() {
        localDataSource.clearAll()
    }

}
