/*
 * Opens a post by Int id: an EntryObject with an empty key string, Action.NONE and null becomes
 * navigation directions sent on the event bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

suspend fun DiscoveryFeedViewModel.onPostClicked(id: Int) {
    val data = EntryObject(EntryKey(id, ""), Action.NONE, null)
    val action = data.toEntryDirections()
    val screenData = ScreenData.ByNavDirections(action)
    navigationEventBus.navigate(screenData)
}
