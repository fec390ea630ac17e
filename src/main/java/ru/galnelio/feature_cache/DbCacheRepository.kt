package ru.galnelio.feature_cache

/**
 * Clears the cached rows of the database.
 */
interface DbCacheRepository {
    suspend fun softClearDatabase()
}
