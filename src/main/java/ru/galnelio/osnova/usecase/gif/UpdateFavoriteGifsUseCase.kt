/*
 * Refreshes favorite GIFs through the repository and returns its Result; execute ignores its Unit
 * parameter and delegates to updateFavoriteGifs.
 */
package ru.galnelio.osnova.usecase.gif

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.data_gif.GifRepositoryImpl
import ru.galnelio.domain_gif.GifRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class UpdateFavoriteGifsUseCase
@Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val gifRepository: GifRepository
): UseCaseV2<Unit, Unit>(
    coroutineDispatcher
) {
    override suspend fun execute(params: Unit): Result<Unit> {
        return updateFavoriteGifs()
    }

    suspend fun updateFavoriteGifs(): Result<Unit> {
        // The cast throws ClassCastException if the injected GifRepository is another
        // implementation; the Result from updateFavorite is passed back unchanged.
        return (gifRepository as GifRepositoryImpl).updateFavorite()
    }
}
