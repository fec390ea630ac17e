/*
 * Resolves a LocateModel for an entity id on the injected dispatcher. A local hit is mapped
 * straight away. A miss fetches a LocateDto, rebuilds it as a LocateDb keyed by the requested id,
 * saves it, and maps that same entity. After that, later calls for the id are served locally.
 */
package ru.galnelio.osnova.repository.locate

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import ru.galnelio.osnova.datasource.locate.LocateLocalDataSource
import ru.galnelio.osnova.datasource.locate.LocateRemoteDataSource
import ru.galnelio.osnova.db.entities.LocateDb
import ru.galnelio.osnova.mapper.LocateMapper
import ru.galnelio.osnova.models.LocateModel
import ru.galnelio.osnova.sdk.model.LocateDto

class LocateRepositoryImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val locateLocalDataSource: LocateLocalDataSource,
    private val locateRemoteDataSource: LocateRemoteDataSource,
    private val locateMapper: LocateMapper
) : LocateRepository {
    // Cached entry first; otherwise fetch from the remote source and store it locally.
    override suspend fun getLocate(entityId: String): LocateModel = withContext(coroutineDispatcher) {
        locateLocalDataSource.getLocate(entityId)
            ?.let { locateMapper.convert(it) }
            ?: run {
                // If the remote call throws, the exception leaves getLocate and nothing is saved.
                locateRemoteDataSource.getLocateInfo(entityId).let {
                    val dbEntity = buildLocateDb(it, entityId)
                    locateLocalDataSource.saveLocate(dbEntity)
                    // Maps the entity just built instead of reading it back, so the caller gets
                    // exactly what was stored.
                    locateMapper.convert(dbEntity)
                }
            }
    }

    /**
     * The stored key is the caller's entityId, not an id taken from the DTO. Only type and data.id
     * are kept from the response.
     */
    private fun buildLocateDb(locate: LocateDto, entityId: String): LocateDb {
        return LocateDb(
            entityId,
            locate.type,
            locate.data.id
        )
    }
}
