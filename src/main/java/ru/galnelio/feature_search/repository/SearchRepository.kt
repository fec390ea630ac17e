/*
 * Search history storage: a Flow to observe entries, and suspend calls that add or refresh an
 * entry, look one up by id, delete by text, or clear everything.
 */
package ru.galnelio.feature_search.repository

import kotlinx.coroutines.flow.Flow
import ru.galnelio.feature_search.SearchHistoryModel

/**
 * The history of search queries, kept on the device.
 */
interface SearchRepository {
    fun getHistoryFlow(): Flow<List<SearchHistoryModel>>

    suspend fun addOrUpdateHistory(lastUsedTime: Long, text: String)

    suspend fun getHistoryById(id: Int): SearchHistoryModel?

    suspend fun deleteSearchFromHistory(text: String)

    suspend fun deleteSearchHistory()
}
