/*
 * Emits an in-app toast with a fixed string resource through commentSentFlow.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal suspend fun EntryModel.onMediaChooserClickToastAction() {
    val data = InAppToastView.Data(
        text = 2132017412
    )
    commentSentFlow.emit(data)
}
