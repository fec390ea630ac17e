/*
 * Calls methodsV3.authChangePasswordByEmail with no arguments and ignores the response. The
 * dispatcher and ExceptionMapperV3 are handed to the ApiUseCase base.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.ApiUseCase

class ChangePasswordUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val api: API
) : ApiUseCase<Unit, Unit>(dispatcher, exceptionMapper) {
    override suspend fun execute(params: Unit) {
        api.methodsV3.authChangePasswordByEmail()
    }
}
