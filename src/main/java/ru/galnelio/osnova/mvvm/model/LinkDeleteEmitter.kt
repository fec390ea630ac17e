/*
 * Invoking emits the stored link string into the model's delete flow.
 */
package ru.galnelio.osnova.mvvm.model

class LinkDeleteEmitter(private val model: MessengerChatModel, private val link: String) {
    suspend operator fun invoke() {
        model.deleteFlow.emit(link)
    }
}
