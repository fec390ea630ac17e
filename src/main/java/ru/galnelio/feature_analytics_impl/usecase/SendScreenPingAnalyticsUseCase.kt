/*
 * Wraps screen pings in a Param and sends them to the analytics service as a use case, handing the
 * dispatcher to the base class.
 */
package ru.galnelio.feature_analytics_impl.usecase

import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_analytics_impl.model.ScreenTimeSpentPingModel
import ru.galnelio.feature_analytics_impl.service.AnalyticsService
import ru.galnelio.osnova.usecase.UseCaseV2

class SendScreenPingAnalyticsUseCase constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val analyticsService: AnalyticsService
) : UseCaseV2<SendScreenPingAnalyticsUseCase.Param, Unit>(coroutineDispatcher) {

    /**
     * The expression body returns what sendScreenPings returns, which has to fit the declared Unit
     * result.
     */
    override suspend fun dispatch(parameters: Param) =
        analyticsService.sendScreenPings(parameters.pings)

    data class Param(
        val pings: List<ScreenTimeSpentPingModel>
    )
}
