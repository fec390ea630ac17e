/*
 * Opens the complaint dialog for a post, typed as a post complaint, by handing navigation
 * directions to the model.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

private suspend fun SearchModel.showPostComplaint(postId: Int) {
    val direction = GraphsDirections.actionGlobalComplaintDialog(
        postId,
        ComplaintDialog.Type.POST
    )
    this.navigateToScreen(ScreenData.ByNavDirections(direction))
}
