/*
 * Registers an account through the V3 API from a name, email and password, producing Unit. The
 * call passes email, password and then name, an order that differs from the declaration order of
 * Params.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.ApiUseCase

class EmailSignUpUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API
) : ApiUseCase<EmailSignUpUseCase.Params, Unit>(dispatcher, exceptionMapper) {

    override suspend fun execute(params: Params) {
        api.methodsV3.authEmailRegister(params.email, params.password, params.name)
    }

    data class Params(val name: String, val email: String, val password: String)

}
