/*
 * Opens an entry screen by turning an EntryObject into nav directions and passing them to
 * navigate.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

@Suppress("unused")
internal suspend fun BookmarksModel.postClickedScope(entryId: Int) {
    // Only the id is known here, so the key's second value is empty, the action is NONE and the
    // last argument is null.
    val entryKey = EntryObject(EntryKey(entryId, ""), Action.NONE, null)
    val directions = ScreenData.ByNavDirections(entryDirections(entryKey))
    navigate(directions)
}
