/*
 * Opens the entry screen for a post by its Int id through the shared entry directions.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

suspend fun BookmarkReactionsViewModel.postClicked(entryId: Int) {
    // The entry object carries only the id, with no action and a null third argument, so the
    // screen starts from the key alone.
    val entryObject = EntryObject(EntryKey(entryId, ""), Action.NONE, null)
    navigationEventBus.navigate(ScreenData.ByNavDirections(entryDirections(entryObject)))
}
