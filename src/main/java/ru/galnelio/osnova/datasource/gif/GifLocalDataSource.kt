/*
 * Declares the local gif store: a Flow of the stored list plus suspend reads and writes keyed by
 * uuid or tenor id.
 */
package ru.galnelio.osnova.datasource.gif

import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.db.entities.GifDb

/**
 * The favourite gifs kept on the device. Every call returns a failed Result instead of throwing.
 */
interface GifLocalDataSource {
    val gifListFlow: Flow<List<GifDb>>

    /**
     * The timestamp is nullable inside a successful Result, so a success does not imply that a
     * value is stored.
     */
    suspend fun getTimestampByUuid(uuid: String): Result<Long?>

    suspend fun getTimestampByTenorId(tenorId: String): Result<Long?>

    suspend fun updateTimestampByUuid(timestamp: Long, uuid: String): Result<Unit>

    suspend fun updateTimestampByTenorId(timestamp: Long, tenorId: String): Result<Unit>

    suspend fun getByUuid(uuid: String): Result<GifDb?>

    suspend fun getGifCount(): Result<Int>

    suspend fun insert(db: GifDb): Result<Unit>

    suspend fun updateAll(list: List<GifDb>): Result<Unit>

    suspend fun removeOldestGif(): Result<Unit>

    suspend fun removeByUuid(uuid: String): Result<Unit>

    suspend fun clearAll(): Result<Unit>
}
