/*
 * Opens the complaint dialog for a post by navigating with its id and the POST complaint type.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

suspend fun ProfileVotesModel.openPostComplaint(id: Int) {
    navigateTo(ScreenData.ByNavDirections(GraphsDirections.complaintDialog(id, ComplaintDialog.Type.POST)))
}
