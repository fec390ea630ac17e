package ru.galnelio.domain_gif

import kotlinx.coroutines.flow.Flow
import ru.galnelio.domain_gif.model.AddGifModel
import ru.galnelio.domain_gif.model.GifItemModel
import ru.galnelio.domain_gif.model.GifModel

/**
 * Gif search and the user's favourite gifs, kept on the device and on the server.
 */
interface GifRepository {
    fun getFavoriteListStream(): Flow<List<GifItemModel>>

    suspend fun getSearchList(
        query: String,
        locale: String,
        country: String,
        limit: Int,
        arRange: String,
        contentFilter: String,
        mediaFilter: String,
        position: String,
        clientKey: String,
    ): Result<GifModel>

    suspend fun updateFavorite(): Result<Unit>

    suspend fun getLocalGifCount(): Result<Int>

    suspend fun removeOldestGif(): Result<Unit>

    suspend fun getGif(uuid: String): Result<GifItemModel?>

    suspend fun getLocalGifTimestamp(uuid: String?, tenorId: String?): Result<Long?>

    suspend fun setGifLastUseTimestamp(uuid: String?, tenorId: String?, timestamp: Long): Result<Unit>

    suspend fun clearAllFavorite(): Result<Unit>

    suspend fun removeGifFromFavorite(gifId: String): Result<Unit>

    suspend fun addGifToFavorite(type: String, tenorId: String?, model: AddGifModel?): Result<Unit>
}
