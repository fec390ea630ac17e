/*
 * Sends a batch of per-screen time-spent totals, converting each ScreenTimeSpentModel to a
 * TimeSpentRequestDto and keeping list order. It skips the AnalyticsService interface and calls
 * the v2 timeSpent method on the api of AnalyticsServiceImpl, so any other service implementation
 * makes execute throw ClassCastException.
 */
package ru.galnelio.feature_analytics_impl.usecase

import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_analytics_impl.model.ScreenTimeSpentModel
import ru.galnelio.feature_analytics_impl.service.AnalyticsService
import ru.galnelio.osnova.di.impl.analytics.AnalyticsServiceImpl
import ru.galnelio.osnova.sdk.model.analytics.TimeSpentRequestDto
import ru.galnelio.osnova.usecase.UseCaseV3

class SendTimeSpentAnalyticsUseCase(
    dispatcher: CoroutineDispatcher,
    private val analyticsService: AnalyticsService
) : UseCaseV3<SendTimeSpentAnalyticsUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        with(param) {
            (analyticsService as AnalyticsServiceImpl).api.methodsV2.timeSpent(
                timeSpent.map {
                    with(it) {
                        TimeSpentRequestDto(
                            id = id,
                            type = type,
                            totalMs = totalMs
                        )
                    }
                }
            )
        }
    }

    data class Param(
        val timeSpent: List<ScreenTimeSpentModel>
    )
}
