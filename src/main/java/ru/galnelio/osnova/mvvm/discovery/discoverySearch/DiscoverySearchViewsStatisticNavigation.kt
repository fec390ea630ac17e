/*
 * Opens the post statistics screen: it wraps the post id in PostStatisticsParam and sends the
 * resulting directions through the navigation bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.osnova.GraphsDirections

internal suspend fun navigateToViewsStatistic(viewModel: DiscoverySearchViewModel, postId: Int) {
    // Widening an Int to a Long never loses a value, so every post id passes through intact.
    val parameters = PostStatisticsParam(postId = postId.toLong())
    val navDirection = GraphsDirections.postStatistics(parameters)
    viewModel.navigationEventBus.navigate(ScreenData.ByNavDirections(navDirection))
}
