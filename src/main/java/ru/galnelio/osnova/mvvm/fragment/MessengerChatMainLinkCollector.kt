/*
 * Opens each emitted link string through Main.startMainWithLink with isPermanent always true.
 * requireContext needs the fragment to be attached when a value arrives.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.Main

/**
 * Starts Main with the emitted link
 */
internal class MessengerChatMainLinkCollector(
    private val fragment: MessengerChatFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Main.startMainWithLink(
            context = fragment.requireContext(),
            link = value,
            isPermanent = true
        )
    }
}
