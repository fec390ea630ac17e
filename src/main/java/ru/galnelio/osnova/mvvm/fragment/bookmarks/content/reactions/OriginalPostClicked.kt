/*
 * Opens the entry screen for a post given by a Long id, building an entry object from the id alone
 * with no action.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

suspend fun BookmarkReactionsViewModel.originalPostClicked(entryId: Long) {
    // Here toInt keeps only the low 32 bits, so an id beyond Int range wraps, e.g. 4294967297
    // becomes 1.
    val entryObject = EntryObject(EntryKey(entryId.toInt(), ""), Action.NONE, null)
    navigationEventBus.navigate(ScreenData.ByNavDirections(entryDirections(entryObject)))
}
