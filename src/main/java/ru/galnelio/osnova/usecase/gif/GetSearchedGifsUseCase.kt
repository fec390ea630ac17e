/*
 * Fetches one page of GIF search results for the user's text, passing the locale, country, aspect
 * ratio, content and media filters and client key from GifSettings to the repository search, and
 * returns its Result unchanged.
 */
package ru.galnelio.osnova.usecase.gif

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.domain_gif.GifRepository
import ru.galnelio.domain_gif.model.GifModel
import ru.galnelio.osnova.mvvm.gif.model.GifSettings
import ru.galnelio.osnova.usecase.UseCaseV2

class GetSearchedGifsUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val gifRepository: GifRepository,
) : UseCaseV2<GetSearchedGifsUseCase.Params, GifModel>(coroutineDispatcher) {
    data class Params(
        val settings: GifSettings,
        val searchText: String,
        val offset: String?
    )

    /**
     * Each request asks for 30 items, and a null offset is sent as an empty string, so the
     * repository always gets a non-null offset.
     */
    override suspend fun execute(params: Params): Result<GifModel> {
        val settings = params.settings
        /**
         * Enum settings are sent as lowercased names; media filters as their values joined with ",",
         * e.g. "tinygif,gif".
         */
        return gifRepository.getSearchList(
            params.searchText,
            settings.locale,
            settings.country,
            30,
            settings.aspectRatio.name.lowercase(),
            settings.contentFilter.name.lowercase(),
            settings.mediaFilter.joinToString(",") { it.value },
            params.offset ?: "",
            settings.clientKey
        )
    }

    companion object {
        /**
         * execute does not read this value.
         */
        const val DEFAULT_OFFSET = 0
    }
}
