/*
 * Opens the subsite screen for the given subsite id through the navigation event bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

suspend fun DiscoveryFeedViewModel.replySubsite(subsiteId: Int) {
    val directions = GraphsDirections.subsite(subsiteId)
    navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
}
