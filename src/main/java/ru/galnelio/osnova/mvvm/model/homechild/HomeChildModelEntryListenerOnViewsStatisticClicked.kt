/*
 * Opens the post statistics destination for a post through the navigation bus.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.osnova.GraphsDirections

internal suspend fun HomeChildModel.onViewsStatisticClicked(postId: Int) {
    // PostStatisticsParam gets the id as a Long, so the Int is widened without loss.
    navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.postStatistics(PostStatisticsParam(postId.toLong()))))
}
