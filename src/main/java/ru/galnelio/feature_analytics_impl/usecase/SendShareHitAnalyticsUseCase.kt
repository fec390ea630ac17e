package ru.galnelio.feature_analytics_impl.usecase

import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_analytics_impl.service.AnalyticsService
import ru.galnelio.osnova.usecase.UseCaseV2

class SendShareHitAnalyticsUseCase(
    dispatcher: CoroutineDispatcher,
    private val analyticsService: AnalyticsService
) : UseCaseV2<Long, Unit>(dispatcher) {

    override suspend fun execute(param: Long) = sendShareHit(param)

    /**
     * Public so callers can send a share hit without the use-case wrapper.
     */
    suspend fun sendShareHit(entryId: Long) =
        analyticsService.sendShareHit(entryId)
}
