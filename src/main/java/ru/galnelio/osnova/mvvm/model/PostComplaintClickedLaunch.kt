/*
 * Navigates to the complaint dialog for the given complaint id, wrapping the generated graph
 * directions in ScreenData and fixing the complaint type as POST.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

public suspend fun SubsiteEntriesModel.postComplaintClicked(complaintId: Int) {
    navigate(
        ScreenData.ByNavDirections(
            GraphsDirections.toComplaintPostDialog(
                complaintId,
                ComplaintDialog.Type.POST
            )
        )
    )
}
