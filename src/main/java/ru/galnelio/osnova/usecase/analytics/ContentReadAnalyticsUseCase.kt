/*
 * Reports that content was read by passing its id to methodsV2.contentReadAnalytics. The response
 * is discarded, so execute yields Unit and callers get nothing back.
 */
package ru.galnelio.osnova.usecase.analytics

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.UseCase

class ContentReadAnalyticsUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val api: API,
) : UseCase<ContentReadAnalyticsUseCase.Params, Unit>(dispatcher) {
    data class Params(val contentId: Int)

    override suspend fun execute(params: Params) {
        api.methodsV2.contentReadAnalytics(params.contentId)
    }
}
