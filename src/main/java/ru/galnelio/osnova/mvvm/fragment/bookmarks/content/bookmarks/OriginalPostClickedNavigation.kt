/*
 * Opens the entry screen for a Long post id by wrapping it in an EntryObject and handing the built
 * directions to navigate.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun BookmarksViewModel.navigateToOriginalPost(id: Long) {
    val entry = EntryObject(
        EntryKey(id.toInt(), ""),
        Action.NONE,
        null
    )
    val directions = ScreenData.ByNavDirections(
        buildEntryDirectionsOf(entry)
    )
    navigate(directions)
}
