/*
 * Opens an entry by turning its EntryObject into navigation directions and sending them through
 * the navigation event bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryObject

suspend fun DiscoveryFeedViewModel.onEntryClick(data: EntryObject) {
    val action = data.toEntryDirections()
    val screenData = ScreenData.ByNavDirections(action)
    navigationEventBus.navigate(screenData)
}
