/*
 * Opens the entry screen for an original post. It wraps the id in an EntryKey with an empty string
 * and an EntryObject with Action.NONE.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun SearchHashtagModel.onOriginalPostClicked(contentId: Long) {
    // The Long id is narrowed with toInt to build the key.
    val entryKey = EntryKey(contentId.toInt(), "")
    val entryObject = EntryObject(entryKey, Action.NONE, null)
    val entryDirections = SearchHashtagModel.getEntryDirections(this, entryObject)
    navigationEventBus.navigate(ScreenData.ByNavDirections(entryDirections))
}
