/*
 * Asks the v3 API to start a password reset for an email, through the ApiUseCase base.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.ApiUseCase

class RestorePasswordByEmailUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API
) : ApiUseCase<RestorePasswordByEmailUseCase.Params, Unit>(
    dispatcher,
    exceptionMapper
) {
    data class Params(
        val email: String
    )

    override suspend fun execute(params: Params) {
        /**
         * The email goes out as given, with no format check, and the response is discarded.
         */
        api.methodsV3.authResetPasswordByEmail(params.email)
    }
}
