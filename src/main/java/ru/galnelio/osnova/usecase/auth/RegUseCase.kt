/*
 * Registers a new account by passing name, email and password from Params unchanged to the
 * register call of methodsV2(). It returns Unit and neither signs the user in nor stores anything
 * locally.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.UseCase

class RegUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API,
) : UseCase<RegUseCase.Params, Unit>(dispatcher) {

    data class Params(
        val name: String,
        val email: String,
        val password: String
    )

    override suspend fun execute(params: Params) {
        api.methodsV2()
            .register(
                name = params.name,
                email = params.email,
                password = params.password
            )
    }
}
