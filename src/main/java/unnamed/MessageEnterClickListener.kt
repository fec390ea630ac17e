/*
 * Maps each button of a MessageEnterView to one action, chosen by the type given at construction.
 * Most branches reach the chat fragment through the view's listener, cast to ChatEnterListener,
 * and call its view model. When the listener is null, those branches do nothing. Reply state lives
 * on the view, through replyData and replyToMessageMode. Sending clears that state, type 3 fills
 * it, type 5 uses it to scroll the list, and type 6 only turns the mode off.
 */
package unnamed

import android.view.View
import ru.galnelio.osnova.mvvm.fragment.ChatEnterListener
import ru.galnelio.osnova.view.listitem.ChatMessageListItem
import ru.galnelio.osnova.view.widget.messages.MessageEnterView

// Handles the clicks of the message enter view's buttons, picked by type.
class MessageEnterClickListener(
    @JvmField val messageEnterView: MessageEnterView,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // A listener that is not a ChatEnterListener throws ClassCastException here and in
                // every other branch that uses it.
                val callback = messageEnterView.listener
                if (callback != null) {
                    val fragment = (callback as ChatEnterListener).fragment
                    fragment.viewModel.onAttachClick()
                }
            }
            1 -> {
                val replyData = messageEnterView.replyData
                val binding = messageEnterView.binding
                // The reply id is captured before replyData is cleared a few lines below, so the
                // message still carries the reply target.
                val replyToId = replyData?.id
                // The text is trimmed and copied before the field is cleared. For example, "  hi "
                // is sent as "hi".
                val text = binding.text.text.toString().trim()
                binding.text.text?.clear()
                // Reply state is reset even when no listener is set, so the view leaves reply mode
                // whether or not the message is sent.
                messageEnterView.replyToMessageMode = false
                messageEnterView.replyData = null
                val callback = messageEnterView.listener
                if (callback != null) {
                    val fragment = (callback as ChatEnterListener).fragment
                    fragment.viewModel.sendMessage(replyToId, text)
                }
            }
            2 -> {
                val callback = messageEnterView.listener
                if (callback != null) {
                    val fragment = (callback as ChatEnterListener).fragment
                    fragment.viewModel.setAttachedMedia(null)
                }
            }
            3 -> {
                val callback = messageEnterView.listener
                if (callback != null) {
                    val fragment = (callback as ChatEnterListener).fragment
                    // When chat is enabled, the selected message becomes the reply target.
                    // Otherwise the user is unblocked and the view leaves blocked mode.
                    if (fragment.viewModel.isChatEnabled) {
                        val message = fragment.viewModel.selectedMessage
                        val channel = fragment.viewModel.channel.value
                        // A reply is set only when a message is selected and the channel is absent
                        // or not ignored.
                        if ((channel == null || !channel.isIgnored) && message != null) {
                            // hasMedia is true only for a non-null, non-empty media list, so a
                            // null media list gives false.
                            fragment.binding!!.messageEnter.replyData = MessageEnterView.MessageReplyData(
                                message.messageId,
                                message.author?.title,
                                message.text,
                                message.media?.isNotEmpty() == true
                            )
                            fragment.binding!!.messageEnter.replyToMessageMode = true
                        }
                        // resetChat runs whenever chat is enabled, whether or not a reply was set.
                        fragment.resetChat()
                    } else {
                        fragment.viewModel.unblock()
                        // binding is force-unwrapped, so this throws if the fragment's view
                        // binding has already been released.
                        fragment.binding!!.messageEnter.blockedMode = false
                    }
                }
            }
            4 -> {
                val callback = messageEnterView.listener
                if (callback != null) {
                    val fragment = (callback as ChatEnterListener).fragment
                    // Only reads the current messages; nothing else is done with them.
                    val messages = fragment.viewModel.messages
                }
            }
            5 -> {
                val replyData = messageEnterView.replyData
                if (replyData != null) {
                    val id = replyData.id
                    if (id != null) {
                        val callback = messageEnterView.listener
                        if (callback != null) {
                            val fragment = (callback as ChatEnterListener).fragment
                            // The match uses the reply id against chat message items only. If no
                            // item matches, indexOfFirst yields -1, and that value is passed on
                            // unchanged.
                            val position = fragment.adapter.items.indexOfFirst { item ->
                                item is ChatMessageListItem && item.data.message?.messageId == id
                            }
                            // The target row is placed 100 pixels below the top edge, and nothing
                            // happens when the layout manager is null.
                            fragment.layoutManager?.scrollToPositionWithOffset(position, 100)
                        }
                    }
                }
            }
            6 -> {
                // Only the mode flag is cleared here, and replyData stays set.
                messageEnterView.replyToMessageMode = false
            }
            else -> {
                val callback = messageEnterView.listener
                if (callback != null) {
                    val fragment = (callback as ChatEnterListener).fragment
                    fragment.viewModel.onActionClick()
                }
            }
        }
    }
}
