/*
 * Converts message HTML to plain text and emits it on muteFlow with the copy-label string.
 */
package ru.galnelio.osnova.mvvm.model

import android.text.Html
import ru.galnelio.osnova.R

internal suspend fun MessengerChatModel.actionMessagesTextCopy(html: String) {
    muteFlow.emit(Html.fromHtml(html, 0).toString() to R.string.ru_osnova_chat_copy)
}
