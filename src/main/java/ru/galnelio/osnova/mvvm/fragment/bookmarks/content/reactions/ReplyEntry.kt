/*
 * Opens the entry screen for the entry being replied to, addressed by its Int id alone.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

suspend fun BookmarkReactionsViewModel.replyEntry(entryId: Int) {
    // The key is built from the id with no action, the same way as for a plain post click.
    val entryObject = EntryObject(EntryKey(entryId, ""), Action.NONE, null)
    navigationEventBus.navigate(ScreenData.ByNavDirections(entryDirections(entryObject)))
}
