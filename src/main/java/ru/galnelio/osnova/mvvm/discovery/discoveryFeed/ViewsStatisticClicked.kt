/*
 * Opens the post statistics screen for the clicked id through the navigation event bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.osnova.GraphsDirections

suspend fun DiscoveryFeedViewModel.viewsStatisticClicked(statisticId: Int) {
    // The Int id widens to Long for PostStatisticsParam without losing its value.
    val param = PostStatisticsParam(statisticId.toLong())
    val directions = GraphsDirections.postStatistics(param)
    navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
}
