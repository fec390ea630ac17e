/*
 * Thin storage layer over KeywordsDao in which each method forwards one call. It offers a one-shot
 * read, a Flow that emits the keyword list, single and batch inserts, and deletion by text or of
 * all rows.
 */
package ru.galnelio.osnova.storage

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.KeywordsDao
import ru.galnelio.osnova.db.entities.DBKeyword

class KeywordsRepo @Inject constructor(
    database: AppDatabase,
    private val dao: KeywordsDao
): Repo<KeywordsDao>(database) {
    suspend fun clearAll() {
        dao.deleteAll()
    }

    suspend fun getAllKeywords(): List<DBKeyword> = dao.getAllOnce()

    fun observeKeywords(): Flow<List<DBKeyword>> = dao.observeAll()

    suspend fun saveKeyword(keyword: DBKeyword) {
        dao.insert(keyword)
    }

    suspend fun saveKeywords(list: List<DBKeyword>) {
        dao.insertAll(list)
    }

    /**
     * Removes keywords matched by their text value, not by an id.
     */
    suspend fun deleteKeyword(text: String) {
        dao.deleteByText(text)
    }
}
