/*
 * Implements the message entry listener with no overrides, keeping the chat fragment.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.view.widget.messages.MessageEnterView

class ChatEnterListener(
	val fragment: MessengerChatFragment
) : MessageEnterView.Listener
