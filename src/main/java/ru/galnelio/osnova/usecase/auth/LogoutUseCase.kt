/*
 * Logs out by clearing stored GIF favorites, then sending the refresh token to the v3 logout
 * endpoint, through the ApiUseCase base.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.domain_gif.GifRepository
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.ApiUseCase

class LogoutUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API,
    private val gifRepository: GifRepository
) : ApiUseCase<LogoutUseCase.Params, Unit>(
    dispatcher,
    exceptionMapper
) {
    data class Params(
        val refreshToken: String
    )

    override suspend fun execute(params: Params) {
        /**
         * Runs before the network call, so favorites are gone even if the logout request then
         * throws.
         */
        gifRepository.clearAllFavorite()
        api.methodsV3.authLogout(params.refreshToken)
    }
}
