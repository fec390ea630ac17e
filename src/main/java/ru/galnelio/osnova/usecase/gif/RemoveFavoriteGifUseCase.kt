/*
 * Removes a GIF, identified by its uuid, from favorites through the repository, and returns the
 * removal Result as is.
 */
package ru.galnelio.osnova.usecase.gif

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.data_gif.GifRepositoryImpl
import ru.galnelio.domain_gif.GifRepository
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.usecase.UseCaseV2

class RemoveFavoriteGifUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val gifRepository: GifRepository,
    private val auth: Auth
) : UseCaseV2<RemoveFavoriteGifUseCase.Param, Unit>(coroutineDispatcher) {
    data class Param(val uuid: String)

    override suspend fun execute(param: Param): Result<Unit> {
        val removingResult = (gifRepository as GifRepositoryImpl).removeGifFromFavorite(param.uuid)
        /**
         * updateFavorite runs only after a successful removal and only for non-plus accounts; its
         * outcome does not change the returned Result, and nothing else runs when removal fails.
         */
        if (removingResult.isSuccess && !(auth as AuthImpl).isPlus) {
            gifRepository.updateFavorite()
        }
        return removingResult
    }
}
