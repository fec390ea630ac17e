/*
 * Opens every link the view model emits through the hosting activity, passing Chrome Custom Tabs
 * as the link action.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.openLinkRespectingSettings

private suspend fun MessengerChatFragment.collectLinks() {
    viewModel.openLinkEvents.collect { link ->
        requireActivity().openLinkRespectingSettings(link, LinkAction.CHROME_CUSTOM_TABS)
    }
}
