/*
 * Each time it is invoked, emits the stored hyperlink into the chat model's hyperlink flow.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.feature_text_parser_api.model.Hyperlink

class HyperlinkClickEmitter(private val model: MessengerChatModel, private val hyperlink: Hyperlink) {
    suspend operator fun invoke() {
        model.hyperlinkFlow.emit(hyperlink)
    }
}
