/*
 * Invoking emits a start action with code 3 and this single message id into the start-action flow.
 */
package ru.galnelio.osnova.mvvm.model

class MessageRemoveAction(private val model: MessengerChatModel, private val messageId: String) {
    suspend operator fun invoke() {
        model.startActionFlow.emit(
            MessengerChatModel.StartAction(
                3, listOf(messageId)
            )
        )
    }
}
