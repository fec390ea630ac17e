/*
 * Builds an entry request that scrolls to a given comment, then navigates to the entry screen
 * using directions the view model builds from that request.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal class BookmarksViewModelEntryClick(
    entryId: Int,
    scrollToCommentId: Long,
    model: BookmarksViewModel
) {
    private val entryId = entryId
    private val scrollToCommentId = scrollToCommentId
    private val model = model

    suspend fun run() {
        // The key carries only the entry id, and the comment to scroll to is passed as the third
        // argument with the scroll action.
        val entry = EntryObject(
            EntryKey(entryId, ""),
            Action.SCROLL_TO_COMMENT,
            scrollToCommentId,
        )
        // The view model builds the directions, so this class holds no destination of its own.
        model.navigate(ScreenData.ByNavDirections(model.buildEntryDirectionsOf(entry)))
    }
}
