/*
 * Used by collectChatLinks on viewModel.linkFlow, and forwards each Hyperlink unchanged, together
 * with the fragment, to showLinkActions.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.ktx.showLinkActions

/**
 * Passes each emitted hyperlink to showLinkActions
 */
internal class MessengerChatLinkActionsCollector(
    private val fragment: MessengerChatFragment
) : FlowCollector<Hyperlink> {
    override suspend fun emit(value: Hyperlink) {
        showLinkActions(fragment, value)
    }
}
