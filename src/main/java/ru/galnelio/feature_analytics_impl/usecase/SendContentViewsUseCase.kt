/*
 * Exposes AnalyticsService.sendContentViews as a UseCaseV3 and hands the dispatcher to the base
 * class. execute sends content models keyed by string and returns the service's
 * ContentViewResultModel as the use case's result.
 */
package ru.galnelio.feature_analytics_impl.usecase

import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.feature_analytics.model.ContentModel
import ru.galnelio.feature_analytics_impl.model.ContentViewResultModel
import ru.galnelio.feature_analytics_impl.service.AnalyticsService
import ru.galnelio.osnova.usecase.UseCaseV3

class SendContentViewsUseCase(
    dispatcher: CoroutineDispatcher,
    private val analyticsService: AnalyticsService
) : UseCaseV3<Map<String, ContentModel>, ContentViewResultModel>(dispatcher) {

    override suspend fun execute(param: Map<String, ContentModel>): ContentViewResultModel {
        // The map is passed through unchanged.
        return analyticsService.sendContentViews(param)
    }
}
