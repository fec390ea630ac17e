/*
 * Opens the post complaint dialog for an entry by building navigation directions with the entry id
 * and POST type, then sending them on the model's navigation event bus.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

internal suspend fun HomeChildModel.launchComplaintDialog(entryId: Int) {
    val directions = GraphsDirections.toComplaintPostDialog(entryId, ComplaintDialog.Type.POST)
    navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
}
