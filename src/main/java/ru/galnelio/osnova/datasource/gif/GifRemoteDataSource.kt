package ru.galnelio.osnova.datasource.gif

import ru.galnelio.osnova.sdk.model.gif.GifItemDto
import ru.galnelio.osnova.sdk.model.gif.GifResponseDto
import ru.galnelio.osnova.sdk.model.gif.TenorGifResponseDto

interface GifRemoteDataSource {
    suspend fun getFavoriteGifs(): Result<GifResponseDto>

    suspend fun getSearchedGifList(
        query: String,
        apiKey: String,
        locale: String,
        country: String,
        limit: Int,
        arRange: String,
        contentFilter: String,
        mediaFilter: String,
        pos: String,
        clientKey: String
    ): Result<TenorGifResponseDto>

    /**
     * type is "andropov" or "tenor"; id is the tenor gif id and data the andropov blob, each null
     * when it does not apply.
     */
    suspend fun addGifToFavorite(type: String?, id: String?, data: String?): Result<GifItemDto>

    suspend fun removeGifFromFavorite(gifId: String): Result<Unit>
}
