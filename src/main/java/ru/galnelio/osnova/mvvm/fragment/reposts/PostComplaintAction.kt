/*
 * Opens the complaint dialog for a post: run builds nav directions with the post id as contentId
 * and the POST complaint type, then passes them to RepostsViewModel.navigate.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

class PostComplaintAction(
    private val postId: Int,
    private val viewModel: RepostsViewModel
) {
    suspend fun run() {
        val directions = GraphsDirections.toComplaintPostDialog(
            contentId = postId,
            complaintType = ComplaintDialog.Type.POST
        )

        val screen = ScreenData.ByNavDirections(directions)
        viewModel.navigate(screen)
    }
}
