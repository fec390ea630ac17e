/*
 * Opens the complaint dialog for a post by asking the model to navigate along the global
 * complaint-dialog action, passing the post id and the POST complaint type.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import kotlinx.coroutines.CoroutineScope

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

class BookmarksModelPostComplaintClick(private val postId: Int, private val model: BookmarksModel) {
    suspend fun invoke(scope: CoroutineScope) = model.navigate(ScreenData.ByNavDirections(GraphsDirections.actionGlobalComplaintDialog(postId, ComplaintDialog.Type.POST)))
}
