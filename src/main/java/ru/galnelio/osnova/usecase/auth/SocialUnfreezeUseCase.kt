/*
 * Calls the v3 social unfreeze endpoint with a provider type and token and returns the AuthData
 * that requireData yields from the response, through the ApiUseCase base.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.usecase.base.ApiUseCase

class SocialUnfreezeUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API
) : ApiUseCase<SocialUnfreezeUseCase.Params, AuthData>(
    dispatcher,
    exceptionMapper
) {
    /**
     * Unlike SocialAuthUseCase.Params, socialType has no default, so callers must name the
     * provider.
     */
    data class Params(
        val socialType: String,
        val socialToken: String
    )

    override suspend fun execute(params: Params): AuthData {
        return api.methodsV3.authSocialUnfreeze(
            params.socialType,
            params.socialToken,
        ).requireData()
    }
}
