/*
 * Streams the favorite GIF list from the repository, trimming each emitted list to at most 100
 * items for plus accounts and 3 otherwise, and wrapping every list in a successful Result.
 */
package ru.galnelio.osnova.usecase.gif

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.galnelio.data_gif.GifRepositoryImpl
import ru.galnelio.domain_gif.GifRepository
import ru.galnelio.domain_gif.model.GifItemModel
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.usecase.FlowUseCaseV2

class GetFavoriteGifListStreamUseCase @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val gifRepository: GifRepository,
    private val auth: Auth
) : FlowUseCaseV2<Unit, List<GifItemModel>>(coroutineDispatcher) {
    override fun execute(parameters: Unit): Flow<Result<List<GifItemModel>>> {
        // Plus status is read once per execute call, so the cap stays fixed for the life of the
        // returned flow.
        val limit = if ((auth as AuthImpl).isPlus) {
            100
        } else {
            3
        }
        // take keeps shorter lists whole, so 2 favorites under a cap of 3 stay 2.
        return (gifRepository as GifRepositoryImpl)
            .getFavoriteListStream()
            .map { Result.success(it.take(limit)) }
    }
}
