package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.util.helper.ShareHelper

private suspend fun MessengerChatFragment.collectCopyTextEvents() {
    // Handled like extraCopyTextEvents: decode and copy the text, then toast.
    viewModel.copyTextEvents.collect { res ->
        ShareHelper.copyDecodedText(requireContext(), res) {
            // 2131231593 is the drawable shown next to the toast text
            showToast(it, 2131231593)
        }
    }
}
