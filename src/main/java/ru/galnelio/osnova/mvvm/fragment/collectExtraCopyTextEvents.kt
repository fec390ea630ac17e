package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.util.helper.ShareHelper

private suspend fun MessengerChatFragment.collectExtraCopyTextEvents() {
    // Each result is decoded and copied; the callback shows its toast with that drawable.
    viewModel.extraCopyTextEvents.collect { res ->
        ShareHelper.copyDecodedText(requireContext(), res) {
            // 2131231593 is the drawable shown next to the toast text
            showToast(it, 2131231593)
        }
    }
}
