/*
 * Copies each copy-text event from the view model through ShareHelper, then toasts the message its
 * callback receives, with a copy icon.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.R
import ru.galnelio.osnova.util.helper.ShareHelper

private suspend fun MessengerChatFragment.collectCopyTextEvents() {
    viewModel.copyTextEvents.collect { res ->
        ShareHelper.copyDecodedText(requireContext(), res) {
            showToast(it, R.drawable.ic_snackbar_copy)
        }
    }
}
