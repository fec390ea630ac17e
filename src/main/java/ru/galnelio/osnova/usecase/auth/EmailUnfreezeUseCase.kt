/*
 * Sends a login and password to the V3 email-unfreeze call and returns the auth data taken from it
 * through requireData(). Unlike the sign-in use case, it logs no analytics event, and its base
 * receives the dispatcher and exception mapper unchanged.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.auth.AuthData
import ru.galnelio.osnova.usecase.base.ApiUseCase

class EmailUnfreezeUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API,
) : ApiUseCase<EmailUnfreezeUseCase.Params, AuthData>(dispatcher, exceptionMapper) {

    override suspend fun execute(params: Params): AuthData {
        val auth = api.methodsV3.authEmailUnfreeze(params.login, params.password).requireData()
        return auth
    }

    data class Params(val login: String, val password: String)

}
