/*
 * Signs in with a social provider token through the v3 API and returns the AuthData that
 * requireData yields from the response, running via the ApiUseCase base.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.usecase.base.ApiUseCase

class SocialAuthUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API
) : ApiUseCase<SocialAuthUseCase.Params, AuthData>(
    dispatcher,
    exceptionMapper
) {
    data class Params(
        val socialType: String = "yandex",
        val socialToken: String
    )

    override suspend fun execute(params: Params): AuthData {
        return api.methodsV3.authSocialAuth(
            params.socialType,
            params.socialToken
        ).requireData()
    }
}
