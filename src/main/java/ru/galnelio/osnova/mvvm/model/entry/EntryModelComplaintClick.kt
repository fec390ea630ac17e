/*
 * Opens the complaint dialog for this entry, marked as a post complaint, by sending generated
 * directions through the navigation event bus.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

internal suspend fun EntryModel.onEntryComplaintClickedAction() {
    val directions = GraphsDirections.toComplaintPostDialog(
        itemId = entryId,
        type = ComplaintDialog.Type.POST,
    )
    navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
}
