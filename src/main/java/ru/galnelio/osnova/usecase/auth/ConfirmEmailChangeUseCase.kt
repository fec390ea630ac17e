/*
 * Sends a confirmation token to methodsV3.authConfirmEmailChange and returns Unit, ignoring the
 * response. The injected dispatcher and ExceptionMapperV3 are passed through to the ApiUseCase
 * base.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.ApiUseCase

class ConfirmEmailChangeUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API
) : ApiUseCase<ConfirmEmailChangeUseCase.Params, Unit>(dispatcher, exceptionMapper) {
    data class Params(val token: String)
    override suspend fun execute(params: Params) {
        api.methodsV3.authConfirmEmailChange(params.token)
    }
}
