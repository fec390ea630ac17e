/*
 * Composer helpers: one asks for authentication through authRequestFlow, and the other opens a
 * message dialog through navigation.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.common.dialogs.MessageDialog

suspend fun EntryModel.requestCommentCreateAuth() {
    authRequestFlow.emit(true)
}

suspend fun EntryModel.showCommentCreateMessage(data: MessageDialog.Data) {
    navigationEventBus.navigate(
        ScreenData.ByNavDirections(GraphsDirections.messageDialog(data))
    )
}
