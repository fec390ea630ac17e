/*
 * Unlinks the user's social account of the given type through the v3 API. The inherited invoke
 * runs execute on the injected dispatcher and turns any exception into an Either failure.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.ApiUseCase

open class SocialUnlinkUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    val api: API
) : ApiUseCase<SocialUnlinkUseCase.Params, Unit>(
    dispatcher,
    exceptionMapper
) {

    data class Params(val socialType: String)

    /**
     * Returns Unit on success. Errors propagate to ApiUseCase.invoke, which converts them with
     * ExceptionMapperV3.
     */
    override suspend fun execute(params: Params) {
        api.methodsV3.authSocialUnlink(params.socialType)
    }
}
