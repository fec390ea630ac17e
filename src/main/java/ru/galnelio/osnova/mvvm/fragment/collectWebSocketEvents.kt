/*
 * Passes the time of typing events for this channel to binding.h's setTypingStatus, but only when
 * the author id also matches the channel id.
 */
package ru.galnelio.osnova.mvvm.fragment

private suspend fun MessengerChatFragment.collectWebSocketEvents() {
    webSocketIO.events.collect {
        if (it.action == "ACTION_MESSENGER_TYPING") {
            val typing = it.messengerTypingData ?: return@collect
            if (typing.channelId != channelId.value) return@collect
            // A null author never matches, so its event is dropped.
            if (typing.author?.id != channelId.value) return@collect
            binding!!.h.setTypingStatus(typing.time)
        }
    }
}
