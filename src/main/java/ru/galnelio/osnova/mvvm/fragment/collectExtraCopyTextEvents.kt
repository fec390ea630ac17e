/*
 * Copies each extra copy-text event through ShareHelper and toasts the callback's message with a
 * copy icon, just as plain copy events are handled.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.R
import ru.galnelio.osnova.util.helper.ShareHelper

private suspend fun MessengerChatFragment.collectExtraCopyTextEvents() {
    viewModel.extraCopyTextEvents.collect { res ->
        ShareHelper.copyDecodedText(requireContext(), res) {
            showToast(it, R.drawable.ic_snackbar_copy)
        }
    }
}
