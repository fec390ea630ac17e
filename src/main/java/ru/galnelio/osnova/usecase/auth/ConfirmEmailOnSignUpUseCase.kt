/*
 * Confirms a sign-up email by passing the token to methodsV3.authEmailConfirm.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.usecase.base.ApiUseCase

class ConfirmEmailOnSignUpUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API
) : ApiUseCase<ConfirmEmailOnSignUpUseCase.Params, AuthData>(dispatcher, exceptionMapper) {
    data class Params(val token: String)
    /**
     * Unlike the email-change confirmation, the response is kept: requireData is called on it, and
     * the resulting AuthData is what callers receive.
     */
    override suspend fun execute(params: Params): AuthData {
        return api.methodsV3.authEmailConfirm(params.token).requireData()
    }
}
