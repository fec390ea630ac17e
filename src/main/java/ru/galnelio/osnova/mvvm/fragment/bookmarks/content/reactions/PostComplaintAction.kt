/*
 * Requests the complaint dialog for an entry by wrapping a navigation direction in ScreenData and
 * publishing it on navigationEventBus.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

internal suspend fun BookmarkReactionsViewModel.postComplaintAction(entryId: Int) {
    // The dialog type is always POST, whatever entry arrives.
    val direction = GraphsDirections.toComplaintPostDialog(entryId, ComplaintDialog.Type.POST)
    navigationEventBus.navigate(ScreenData.ByNavDirections(direction))
}
