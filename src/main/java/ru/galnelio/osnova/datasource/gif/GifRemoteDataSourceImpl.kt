/*
 * Wraps the v2 API calls for favorite GIFs and GIF search so that each call returns a Result and
 * thrown exceptions become failures instead of escaping to callers. Fetching and adding favorites
 * unwrap the response's result field, while removal ignores the response.
 */
package ru.galnelio.osnova.datasource.gif

import javax.inject.Inject

import ru.galnelio.core_configuration.ServerSetting

import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.sdk.model.gif.GifItemDto
import ru.galnelio.osnova.sdk.model.gif.GifResponseDto
import ru.galnelio.osnova.sdk.model.gif.TenorGifResponseDto

class GifRemoteDataSourceImpl @Inject constructor(
    private val methods: OsnovaMethodsV2.Methods
) : GifRemoteDataSource {
    /**
     * requireNotNull turns a response with a null result into a failed Result carrying
     * IllegalArgumentException.
     */
    override suspend fun getFavoriteGifs(): Result<GifResponseDto> =
        kotlin.runCatching {
            requireNotNull(
                methods.getFavoriteGifs().result
            )
        }

    /**
     * Arguments are renamed onto the request's parameter names: query becomes search, apiKey
     * becomes key, locale becomes lang and arRange becomes ratio.
     */
    override suspend fun getSearchedGifList(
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
    ): Result<TenorGifResponseDto> = kotlin.runCatching {
        // Search goes to the Tenor endpoint by full URL rather than the app's own API (the server
        // setting can point its host elsewhere), and the response is returned without a null check.
        methods.getSearchedGifList(
            url = ServerSetting.http("https://tenor.googleapis.com/v2/search"),
            search = query,
            key = apiKey,
            clientKey = clientKey,
            lang = locale,
            limit = limit,
            pos = pos,
            country = country,
            contentFilter = contentFilter,
            mediaFilter = mediaFilter,
            ratio = arRange
        )
    }

    /**
     * The three nullable arguments are passed unchanged, and a reply whose result is null becomes
     * a failed Result.
     */
    override suspend fun addGifToFavorite(
        type: String?,
        id: String?,
        data: String?
    ): Result<GifItemDto> =
        kotlin.runCatching {
            requireNotNull(
                methods.addGifToFavorite(
                    type = type,
                    id = id,
                    data = data
                ).result
            )
        }

    /**
     * Success only means the call did not throw, because whatever the response contains is
     * discarded.
     */
    override suspend fun removeGifFromFavorite(gifId: String): Result<Unit> =
        kotlin.runCatching {
            methods.removeGifFromFavorite(uuid = gifId)
        }
}
