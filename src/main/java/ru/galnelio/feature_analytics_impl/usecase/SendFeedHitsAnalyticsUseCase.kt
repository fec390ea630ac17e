/*
 * Sends a list of feed hits to the analytics service as a use case, handing the given dispatcher
 * to the base class.
 */
package ru.galnelio.feature_analytics_impl.usecase

import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_analytics.model.FeedHitModel
import ru.galnelio.feature_analytics_impl.service.AnalyticsService
import ru.galnelio.osnova.usecase.UseCase

class SendFeedHitsAnalyticsUseCase constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val analyticsService: AnalyticsService
) : UseCase<List<FeedHitModel>, Unit>(coroutineDispatcher) {

    override suspend fun dispatch(parameters: List<FeedHitModel>) {
        // The list is passed on unchanged, even when empty.
        analyticsService.sendFeedHits(parameters)
    }
}
