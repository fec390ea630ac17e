/*
 * Passes every search history call straight to the SearchHistoryDao it is built with, adding no
 * caching, checks or error handling, so each method returns and throws exactly what the matching
 * DAO method does. The history Flow is the DAO's getAllFlow, and each suspend call returns the
 * DAO's own result.
 */
package ru.galnelio.osnova.datasource.search

import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.dao.SearchHistoryDao
import ru.galnelio.osnova.db.entities.SearchHistoryDb

/**
 * The search history, kept through the SearchHistoryDao it was given.
 */
class SearchLocalDataSourceImpl(
    val searchHistoryDao: SearchHistoryDao
) : SearchLocalDataSource {
    override fun getHistoryFlow(): Flow<List<SearchHistoryDb>> = searchHistoryDao.getAllFlow()

    override suspend fun getHistoryByText(text: String): SearchHistoryDb? = searchHistoryDao.getByText(text)

    override suspend fun getHistoryById(id: Int): SearchHistoryDb? = searchHistoryDao.getById(id)

    override suspend fun updateLastUsedTime(id: Int, time: Long) = searchHistoryDao.updateLastUsedTime(id, time)

    override suspend fun add(item: SearchHistoryDb) = searchHistoryDao.add(item)

    override suspend fun remove(id: Int) = searchHistoryDao.remove(id)

    override suspend fun clearAll() = searchHistoryDao.clearAll()
}
