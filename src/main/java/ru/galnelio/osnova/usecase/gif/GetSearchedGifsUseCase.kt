package ru.galnelio.osnova.usecase.gif

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.data_gif.GifRepositoryImpl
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
     * Requests 30 results per page for searchText; the offset is passed on as given, with null
     * replaced by an empty string.
     */
    override suspend fun execute(params: Params): Result<GifModel> {
        val settings = params.settings
        /**
         * Enum settings are sent as lowercased names; content filters join with ", ", e.g. [A, B]
         * gives "a, b". The cast throws unless a GifRepositoryImpl is injected.
         */
        return (gifRepository as GifRepositoryImpl).getSearchList(
            params.searchText,
            settings.clientKey,
            params.offset ?: "",
            30,
            settings.locale,
            settings.contentFilters.joinToString { it.name.lowercase() },
            settings.rating.name.lowercase(),
            settings.country,
            settings.format.name.lowercase()
        )
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
