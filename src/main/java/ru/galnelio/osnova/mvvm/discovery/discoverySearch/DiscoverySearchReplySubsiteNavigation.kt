/*
 * Opens the subsite screen for a replied subsite id by sending GraphsDirections.subsite directions
 * through the view model's navigation event bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun navigateToReplySubsite(viewModel: DiscoverySearchViewModel, subsiteId: Int) {
    val navDirection = GraphsDirections.subsite(subsiteId)
    viewModel.navigationEventBus.navigate(ScreenData.ByNavDirections(navDirection))
}
