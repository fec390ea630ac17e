/*
 * Opens the complaint dialog for one post by sending navigation directions, typed as a post
 * complaint, through the navigation bus.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

internal suspend fun SearchHashtagModel.complaintClick(postId: Int) {
  val directions = GraphsDirections.toComplaintPostDialog(postId, ComplaintDialog.Type.POST)
  navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
}
