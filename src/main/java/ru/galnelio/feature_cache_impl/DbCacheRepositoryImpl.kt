/*
 * Runs the soft clear of the cached tables inside one Room transaction, so all the clears commit
 * together or none of them do.
 */
package ru.galnelio.feature_cache_impl

import androidx.room.withTransaction
import javax.inject.Inject
import ru.galnelio.feature_cache.DbCacheRepository
import ru.galnelio.osnova.db.AppDatabase

class DbCacheRepositoryImpl @Inject constructor(
    val database: AppDatabase
) : DbCacheRepository {

    override suspend fun softClearDatabase() {
        database.withTransaction { database.softClearTables() }
    }
}
