/*
 * Dispatches StartAction values from startFlow by their type. Type 2 navigates up or finishes,
 * type 1 fills the input's reply preview from the view model's reply message, and type 3 asks to
 * confirm deleting the given items. Any other type does nothing.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.mvvm.model.MessengerChatModel
import ru.galnelio.osnova.view.widget.messages.MessageEnterView

internal class MessengerChatStartActionCollector(
    private val fragment: MessengerChatFragment
) : FlowCollector<MessengerChatModel.StartAction> {
    override suspend fun emit(value: MessengerChatModel.StartAction) {
        when (value.type) {
            2 -> fragment.navigateUpOrFinish()
            1 -> {

                // The reply target is read from the view model at emit time, because the action
                // itself carries none.
                val message = fragment.viewModel.replyMessage
                val channel = fragment.viewModel.channel.value
                // An ignored channel blocks reply mode even when a message is set. A null channel
                // counts as not ignored because of the == true check.
                if (channel?.isIgnored == true) {
                    // Cannot reply to channel if it's ignored
                } else if (message != null) {
                    val author = message.author
                    val media = message.media
                    // Reply data is set before reply mode is switched on. hasMedia is true only
                    // for a non-null, non-empty media collection.
                    fragment.binding!!.messageEnterView.setReplyData(
                        MessageEnterView.MessageReplyData(
                            messageId = message.messageId,
                            authorName = author?.title,
                            messageText = message.text,
                            hasMedia = !media.isNullOrEmpty()
                        )
                    )
                    fragment.binding!!.messageEnterView.setReplyToMessageMode(true)
                } // else cannot reply to NULL message
            }
            3 -> {
                val messages = value.items
                // Null or empty items show nothing, as does a null dialogs holder. singleMessage
                // is true only for exactly one item, so 1 item gives true and 3 give false.
                if (messages?.isNotEmpty() == true) {
                    fragment.dialogs?.showConfirmDialog(
                        singleMessage = messages.size == 1,
                        callback = DeleteMessagesCallback(
                            fragment = fragment,
                            items = messages
                        )
                    )
                }
            }
        }
    }
}
