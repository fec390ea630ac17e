/*
 * Opens the subsite screen for a given id, sending the same GraphsDirections.subsite directions as
 * navigateToReplySubsite through the navigation bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun navigateToSubsite(viewModel: DiscoverySearchViewModel, subsiteId: Int) {
    val navDirection = GraphsDirections.subsite(subsiteId)
    viewModel.navigationEventBus.navigate(ScreenData.ByNavDirections(navDirection))
}
