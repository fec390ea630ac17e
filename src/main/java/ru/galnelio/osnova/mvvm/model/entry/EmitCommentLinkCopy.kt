/*
 * Publishes the given toast data on commentSentFlow for the screen.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal suspend fun EntryModel.emit(text: InAppToastView.Data) {
    commentSentFlow.emit(text)
}
