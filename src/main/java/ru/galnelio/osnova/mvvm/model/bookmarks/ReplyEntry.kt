/*
 * Opens an entry's screen from just its numeric id, by building a minimal EntryObject for
 * getEntryDirections.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun BookmarksModel.replyEntry(
    entryId: Int
) {
    // Only entryId comes from the caller; the other fields are fixed defaults.
    val entry = EntryObject(
        entry = EntryKey(entryId = entryId, serverName = ""),
        action = Action.NONE,
        fromWidget = null
    )
    val screenData = ScreenData.ByNavDirections(getEntryDirections(entry))
    navigateTo(screenData)
}
