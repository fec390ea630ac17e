/*
 * Opens the complaint dialog for a post by handing nav directions to the view model's navigate
 * call, tagging the content as POST type.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

internal suspend fun BookmarksViewModel.postComplaintClicked(postId: Int) {
    navigate(
        ScreenData.ByNavDirections(
            GraphsDirections.complaintDialog(
                contentId = postId,
                type = ComplaintDialog.Type.POST
            )
        )
    )
}
