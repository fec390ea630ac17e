/*
 * Opens the entry screen for a reply entry id, built the same way as for a post: an EntryKey
 * inside an EntryObject with Action.NONE, passed to navigate.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun BookmarksViewModel.navigateToReplyEntry(id: Int) {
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
