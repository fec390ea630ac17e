/*
 * Invoking emits an in-app toast into the model's toast flow. The flag picks the first or the
 * second reply toast string.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.widget.notification.InAppToastView

class MessageReplyToast(private val model: MessengerChatModel, private val useFirstText: Boolean) {
    suspend operator fun invoke() {
        model.toastFlow.emit(
            InAppToastView.Data(if (useFirstText) R.string.message_reply_toast_first else R.string.message_reply_toast_second)
        )
    }
}
