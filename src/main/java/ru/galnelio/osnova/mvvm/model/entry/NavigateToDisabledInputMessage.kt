/*
 * Opens the message dialog with the given data by sending its navigation directions through the
 * shared navigation event bus.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.common.dialogs.MessageDialog

internal suspend fun EntryModel.navigateToDisabledInputMessage(data: MessageDialog.Data) {
    val directions = GraphsDirections.messageDialog(data)
    navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
}
