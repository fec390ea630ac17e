/*
 * Opens an entry from a reply: it builds an entry object from the id alone, with no action, turns
 * it into entry directions and posts them on the navigation bus.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun HomeChildModel.onReplyEntry(entryId: Int) {
    val entry = EntryObject(EntryKey(entryId, ""), Action.NONE, null)
    navigationEventBus.navigate(ScreenData.ByNavDirections(entryDirections(entry)))
}
