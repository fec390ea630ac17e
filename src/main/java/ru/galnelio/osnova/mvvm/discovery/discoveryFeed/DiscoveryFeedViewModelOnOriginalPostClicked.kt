/*
 * Opens an original post by id, sending navigation directions for a bare EntryObject through the
 * event bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

suspend fun DiscoveryFeedViewModel.onOriginalPostClicked(id: Long) {
    // toInt keeps only the low 32 bits, so ids outside the Int range change.
    val data = EntryObject(EntryKey(id.toInt(), ""), Action.NONE, null)
    val action = data.toEntryDirections()
    val screenData = ScreenData.ByNavDirections(action)
    navigationEventBus.navigate(screenData)
}
