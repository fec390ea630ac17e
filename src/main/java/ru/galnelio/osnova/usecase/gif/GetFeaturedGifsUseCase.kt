package ru.galnelio.osnova.usecase.gif

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.domain_gif.GifRepository
import ru.galnelio.domain_gif.model.GifModel
import ru.galnelio.osnova.mvvm.gif.model.GifSettings
import ru.galnelio.osnova.usecase.UseCaseV2

class GetFeaturedGifsUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val gifRepository: GifRepository,
) : UseCaseV2<GetFeaturedGifsUseCase.Params, GifModel>(coroutineDispatcher) {
    data class Params(val settings: GifSettings, val offset: String?)

    /**
     * Same request as a search, 30 items per page; a null offset is sent as an empty string.
     * Enum settings are lowercased names; media filters are their values joined by ",".
     */
    override suspend fun execute(params: Params): Result<GifModel> {
        val settings = params.settings
        // Featured list is served by a fixed search query
        return gifRepository.getSearchList(
            "cats",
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
        const val DEFAULT_OFFSET = 0
    }
}
