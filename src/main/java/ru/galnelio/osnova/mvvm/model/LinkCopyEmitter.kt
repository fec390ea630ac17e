/*
 * Invoking emits the stored link string into the model's copy flow.
 */
package ru.galnelio.osnova.mvvm.model

class LinkCopyEmitter(private val model: MessengerChatModel, private val link: String) {
    suspend operator fun invoke() {
        model.copyFlow.emit(link)
    }
}
