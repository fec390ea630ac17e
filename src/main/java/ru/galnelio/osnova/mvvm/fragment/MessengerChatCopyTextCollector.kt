/*
 * Handles shareFlow pairs. The first element is the text given to ShareHelper.copyText, the second
 * is an optional string resource id passed as stringId, and MessengerChatCopiedToast is the toast
 * callback.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.util.helper.ShareHelper

/**
 * Copies the emitted text and reports the result through a toast
 */
internal class MessengerChatCopyTextCollector(
    private val fragment: MessengerChatFragment
) : FlowCollector<Pair<String, Int?>> {
    override suspend fun emit(value: Pair<String, Int?>) {
        ShareHelper.copyText(
            context = fragment.requireContext(),
            text = value.first,
            stringId = value.second,
            toast = MessengerChatCopiedToast(fragment)
        )
    }
}
