/*
 * Asks the server to restore the password for the given email through methodsV2().restorePassword.
 * The call's return value is discarded and the use case yields Unit, so nothing from the response
 * reaches the caller.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.UseCase

class RestoreUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API,
) : UseCase<RestoreUseCase.Params, Unit>(dispatcher) {

    data class Params(
        val email: String
    )

    override suspend fun execute(params: Params) {
        api.methodsV2()
            .restorePassword(params.email)
    }
}
