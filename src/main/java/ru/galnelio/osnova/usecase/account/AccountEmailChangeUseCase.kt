/*
 * Requests an email change for a subsite by calling methodsV2.subsiteEmailChange. The server's
 * OsnovaResult is returned unchanged, and the injected dispatcher is handed to the UseCase base.
 */
package ru.galnelio.osnova.usecase.account

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.result.OsnovaResult
import ru.galnelio.osnova.sdk.model.results.ResultMessageResult
import ru.galnelio.osnova.usecase.base.UseCase

class AccountEmailChangeUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API,
) : UseCase<AccountEmailChangeUseCase.Params, OsnovaResult<ResultMessageResult>>(dispatcher) {
    /**
     * Both fields are nullable and forwarded as they are, so a null id or email reaches the API
     * call.
     */
    data class Params(val subsiteId: Int?, val newEmail: String?)

    override suspend fun execute(params: Params): OsnovaResult<ResultMessageResult> =
        api.methodsV2.subsiteEmailChange(params.subsiteId, params.newEmail)
}
