/*
 * Invoking emits the stored message id into the model's command flow.
 */
package ru.galnelio.osnova.mvvm.model

class MessageRetryEmitter(private val model: MessengerChatModel, private val messageId: String) {
    suspend operator fun invoke() {
        model.commandFlow.emit(messageId)
    }
}
