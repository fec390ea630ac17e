/*
 * Navigates to an entry screen using only the entry's numeric id.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

suspend fun DiscoveryFeedViewModel.replyEntry(entryId: Int) {
    // Builds the entry from the id alone, with an empty tag string, Action.NONE and a null third
    // argument.
    val entry = EntryObject(entryKey = EntryKey(entryId, ""), action = Action.NONE, null)
    navigationEventBus.navigate(ScreenData.ByNavDirections(entry.toEntryDirections()))
}
