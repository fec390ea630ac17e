/*
 * Opens post statistics for an id through the model's navigation bus.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.osnova.GraphsDirections

/**
 * Действие при клике на отображение статистики
 */
class OnViewsStatisticClickedAction(
	private val statisticId: Int,
	private val model: SearchHashtagModel
) {
	/**
	 * The Int id is widened to Long for the param, e.g. 42 becomes 42L.
	 */
	suspend fun run() = model.navigationEventBus.navigate(ScreenData.ByNavDirections(
		GraphsDirections.postStatistics(PostStatisticsParam(statisticId.toLong()))
	))
}
