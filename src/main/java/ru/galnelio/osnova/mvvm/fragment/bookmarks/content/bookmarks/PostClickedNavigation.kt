/*
 * Opens the entry screen for an Int post id: the id goes into an EntryKey inside an EntryObject
 * with Action.NONE, and the directions built from it go to navigate.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun BookmarksViewModel.navigateToPost(id: Int) {
    val entry = EntryObject(
        EntryKey(id, ""),
        Action.NONE,
        null
    )
    val directions = ScreenData.ByNavDirections(
        buildEntryDirectionsOf(entry)
    )
    navigate(directions)
}
