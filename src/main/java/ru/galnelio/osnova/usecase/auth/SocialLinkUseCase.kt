/*
 * Links a social account through the v3 API and decodes the response's data into AuthData,
 * yielding null instead of failing when the body or its data is missing or cannot be decoded.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.usecase.base.ApiUseCase

class SocialLinkUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API,
    private val json: Json
) : ApiUseCase<SocialLinkUseCase.Params, AuthData?>(
    dispatcher,
    exceptionMapper
) {
    data class Params(
        val socialType: String,
        val socialToken: String
    )

    override suspend fun execute(params: Params): AuthData? {
        val raw =  api.methodsV3.authSocialLink(
            params.socialType,
            params.socialToken,
        )

        /**
         * Only the decode step is guarded; an exception thrown by authSocialLink itself still
         * propagates out of execute.
         */
        return runCatching {
            raw?.data?.let {
                json.decodeFromJsonElement<AuthData>(it)
            }
        }.getOrNull()
    }
}
