/*
 * Wraps the paging remote-key DAO. Keys are removed by the query string they belong to and written
 * with insert-or-replace, so saving a key that matches a stored one replaces it.
 */
package ru.galnelio.osnova.storage

import javax.inject.Inject
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.PagingRemoteKeyDao
import ru.galnelio.osnova.db.entities.DBPagingRemoteKey

class PagingRemoteKeyRepo @Inject constructor(
    database: AppDatabase,
    val pagingRemoteKeyDao: PagingRemoteKeyDao
) : Repo<PagingRemoteKeyDao>(database) {
    suspend fun deleteRemoteKeys(query: String) {
        pagingRemoteKeyDao.deleteByQuery(query)
    }

    suspend fun saveRemoteKey(pagingRemoteKey: DBPagingRemoteKey) {
        pagingRemoteKeyDao.insertOrReplace(pagingRemoteKey)
    }
}
