/*
 * Changes the account password through the V2 API on the injected dispatcher and returns the
 * server's message result unchanged.
 */
package ru.galnelio.osnova.usecase.account

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.OsnovaResult
import ru.galnelio.osnova.sdk.model.results.ResultMessageResult
import ru.galnelio.osnova.usecase.base.UseCase

/**
 * Use case для смены пароля
 */
class AccountPasswordChangeUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API
) : UseCase<String, OsnovaResult<ResultMessageResult>>(dispatcher) {

    /**
     * The password is sent exactly as given, with no check here.
     */
    override suspend fun execute(password: String) =
        api.methodsV2().authPasswordChange(password)
}
