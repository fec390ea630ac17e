/*
 * Collects clearInputFlow emissions and ignores the Boolean itself, so both true and false trigger
 * the same reset.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Clears the message input and the reply state
 */
internal class MessengerChatClearInputCollector(
    private val fragment: MessengerChatFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The binding must be non-null when a value arrives, otherwise the !! throws.
        with(fragment.binding!!.messageEnterView) {
            binding.editText.text?.clear()

            setReplyToMessageMode(false)
            setReplyData(null)
        }
    }
}
