/*
 * Records a view of one entry through the API, sending the entry id and the type of the referrer
 * it was reached from.
 */
package ru.galnelio.osnova.usecase.analytics

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.UseCase

class EntryHitsCountUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API,
) : UseCase<EntryHitsCountUseCase.Params, Unit>(dispatcher) {

    override suspend fun execute(parameters: Params) {
        api.methodsV2().entrySaveHitsCount(parameters.entryId, parameters.referrer.type)
    }

    /**
     * Referrer comes from this package; only its type goes to the server.
     */
    data class Params(val entryId: Int, val referrer: Referrer)

}
