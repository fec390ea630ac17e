/*
 * Connects the gif domain layer to a remote source and a local store, using mappers to convert
 * between remote DTOs, database entities and domain models. Favorites are read as a stream from
 * local storage, refreshed from remote in bulk, and added or removed on both sides. Searches go
 * straight to remote and are not stored locally. Most calls return a Result, and per-gif last-use
 * timestamps are read and written locally by uuid or tenor id.
 */
package ru.galnelio.data_gif

import com.google.firebase.Firebase
import com.google.firebase.app
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.data_gif.factory.GifApiKeyFactory
import ru.galnelio.data_gif.mapper.AddGifModelMapper
import ru.galnelio.data_gif.mapper.GifDbMapper
import ru.galnelio.data_gif.mapper.GifDtoMapper
import ru.galnelio.data_gif.mapper.TenorGifModelMapper
import ru.galnelio.domain_gif.GifRepository
import ru.galnelio.domain_gif.model.AddGifModel
import ru.galnelio.domain_gif.model.GifItemModel
import ru.galnelio.domain_gif.model.GifModel
import ru.galnelio.osnova.datasource.gif.GifLocalDataSource
import ru.galnelio.osnova.datasource.gif.GifRemoteDataSource

class GifRepositoryImpl @Inject constructor(
    private val remoteDataSource: GifRemoteDataSource,
    private val localDataSource: GifLocalDataSource,
    private val tenorGifModelMapper: TenorGifModelMapper,
    private val gifDbMapper: GifDbMapper,
    private val gifDtoMapper: GifDtoMapper,
    apiKeyFactory: GifApiKeyFactory,
    private val addGifModelMapper: AddGifModelMapper,
) : GifRepository {

    /**
     * Every list the local flow emits is converted as a whole, so subscribers see each local
     * change.
     */
    override fun getFavoriteListStream(): Flow<List<GifItemModel>> =
        localDataSource.gifListFlow.map { gifDbMapper.convertAll(it) }

    override suspend fun getSearchList(
        query: String,
        locale: String,
        country: String,
        limit: Int,
        arRange: String,
        contentFilter: String,
        mediaFilter: String,
        position: String,
        clientKey: String,
    ): Result<GifModel> = runCatching {
        // The search requests are signed with the Firebase app's API key
        val apiKey = Firebase.app.options.apiKey
        // getOrThrow rethrows any remote failure inside runCatching, so network and mapping errors
        // both become a failed Result.
        remoteDataSource.getSearchedGifList(
            query, apiKey, locale, country, limit, arRange,
            contentFilter, mediaFilter, position, clientKey
        ).map(tenorGifModelMapper::convert).getOrThrow()
    }

    /**
     * If the fetch or conversion fails, updateAll is skipped and local data stays as it was.
     * Exceptions from updateAll itself are not caught, because it runs in plain map.
     */
    override suspend fun updateFavorite(): Result<Unit> =
        remoteDataSource.getFavoriteGifs()
            .mapCatching { gifDtoMapper.convertAll(it.items) }
            .map { localDataSource.updateAll(it) }

    override suspend fun getLocalGifCount() = localDataSource.getGifCount()

    override suspend fun removeOldestGif() = localDataSource.removeOldestGif()

    override suspend fun getGif(uuid: String): Result<GifItemModel?> = localDataSource
        .getByUuid(uuid)
        .map { gif -> gif?.let { gifDbMapper.convert(gif) } }

    /**
     * If both ids are given, uuid wins. With neither, storage is not touched and the result is
     * success(null).
     */
    override suspend fun getLocalGifTimestamp(uuid: String?, tenorId: String?) = when {
        uuid != null -> localDataSource.getTimestampByUuid(uuid)
        tenorId != null -> localDataSource.getTimestampByTenorId(tenorId)
        else -> Result.success(null)
    }

    override suspend fun setGifLastUseTimestamp(uuid: String?, tenorId: String?, timestamp: Long) =
        when {
            // Same priority as the timestamp lookup: uuid before tenorId, and a no-op success when
            // both are null.
            uuid != null -> localDataSource.updateTimestampByUuid(timestamp, uuid)
            tenorId != null -> localDataSource.updateTimestampByTenorId(timestamp, tenorId)
            else -> Result.success(Unit)
        }

    override suspend fun clearAllFavorite() = localDataSource.clearAll()

    // Removes the gif locally first and restores it if the remote removal fails
    override suspend fun removeGifFromFavorite(gifId: String) =
        localDataSource.getByUuid(gifId).also {
            // The entity is read before deletion so it can be reinserted. If that read failed or
            // found nothing, there is nothing to restore.
            localDataSource.removeByUuid(gifId)
        }.let { gifDbEntity ->
            remoteDataSource.removeGifFromFavorite(gifId).also { result ->
                if (result.isFailure)
                    // The remote Result is returned whether or not the local row was restored.
                    gifDbEntity.getOrNull()?.let { localDataSource.insert(it) }
            }
        }

    override suspend fun addGifToFavorite(type: String, tenorId: String?, model: AddGifModel?): Result<Unit> =
        runCatching<Unit> {
            // A null model becomes a null request model and is passed through as null.
            val requestModel = model?.let(addGifModelMapper::convert)
            // The gif is inserted locally only after the remote add and the conversion both
            // succeed. Any failure is rethrown into the outer runCatching.
            remoteDataSource.addGifToFavorite(type, tenorId, requestModel).mapCatching {
                gifDtoMapper.convert(it)
            }.onSuccess { localDataSource.insert(it) }.getOrThrow()
        }
}
