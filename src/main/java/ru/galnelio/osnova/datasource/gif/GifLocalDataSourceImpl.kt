/*
 * Adapts GifDao to the GifLocalDataSource interface. Each suspend operation wraps its single DAO
 * call in runCatching, so a thrown exception comes back as a failed Result instead of propagating
 * to the caller. The list stream is passed through with null emissions mapped to an empty list.
 */
package ru.galnelio.osnova.datasource.gif

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.galnelio.osnova.db.dao.GifDao
import ru.galnelio.osnova.db.entities.GifDb

class GifLocalDataSourceImpl @Inject constructor(
	private val dao: GifDao
) : GifLocalDataSource {
	/**
	 * Collectors of this flow get an empty list, never null, whenever the DAO stream emits null.
	 */
	override val gifListFlow: Flow<List<GifDb>> = dao.getAllStream().map { it.orEmpty() }
	override suspend fun getTimestampByUuid(uuid: String) = runCatching { dao.getTimestampByUuid(uuid) }
	override suspend fun getTimestampByTenorId(tenorId: String) = runCatching { dao.getTimestampByTenorId(tenorId) }
	/**
	 * The timestamp is passed to the DAO as its checkedAt named argument.
	 */
	override suspend fun updateTimestampByUuid(timestamp: Long, uuid: String) = runCatching { dao.updateByUuid(uuid, checkedAt = timestamp) }
	override suspend fun updateTimestampByTenorId(timestamp: Long, tenorId: String) = runCatching { dao.updateByTenorId(tenorId, checkedAt = timestamp) }
	override suspend fun getByUuid(uuid: String) = runCatching { dao.getByUuid(uuid) }
	override suspend fun getGifCount() = runCatching { dao.count() }
	override suspend fun insert(db: GifDb) = runCatching { dao.insert(db) }
	/**
	 * Delegates to the DAO's single deleteAndInsert call instead of separate clear and insert
	 * calls.
	 */
	override suspend fun updateAll(list: List<GifDb>) = runCatching { dao.deleteAndInsert(list) }
	override suspend fun removeOldestGif() = runCatching { dao.removeOldestGif() }
	override suspend fun removeByUuid(uuid: String) = runCatching { dao.removeByUuid(uuid) }
	override suspend fun clearAll() = runCatching { dao.clearAll() }
}
