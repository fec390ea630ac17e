/*
 * Local search history: a Flow of all entries, lookups by text or id that give null when absent,
 * and calls to add, remove, clear or stamp an entry's last-used time.
 */
package ru.galnelio.osnova.datasource.search

import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.SearchHistoryDb

interface SearchLocalDataSource {
    fun getHistoryFlow(): Flow<List<SearchHistoryDb>>

    suspend fun getHistoryByText(text: String): SearchHistoryDb?

    suspend fun getHistoryById(id: Int): SearchHistoryDb?

    suspend fun updateLastUsedTime(id: Int, time: Long)

    suspend fun add(item: SearchHistoryDb)

    suspend fun remove(id: Int)

    suspend fun clearAll()
}
