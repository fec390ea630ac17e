/*
 * Completes a password change by sending a reset key and the new password to
 * methodsV3.authConfirmPasswordChange. It returns the AuthData produced by calling requireData on
 * the response.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.usecase.base.ApiUseCase

class ConfirmPasswordChangeUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API
) : ApiUseCase<ConfirmPasswordChangeUseCase.Params, AuthData>(dispatcher, exceptionMapper) {
    /**
     * Both values are non-null strings passed in the order resetKey, then password; their contents
     * are not checked here.
     */
    data class Params(val resetKey: String, val password: String)
    override suspend fun execute(params: Params): AuthData {
        return api.methodsV3.authConfirmPasswordChange(params.resetKey, params.password).requireData()
    }
}
