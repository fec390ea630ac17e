/*
 * On confirm, hands the stored text to the fragment's viewModel.deleteMessage.
 */
package ru.galnelio.osnova.mvvm.fragment

class DeleteMessageCallback(
    private val fragment: MessengerChatFragment,
    private val text: String
) : MessengerChatFragment.Dialogs.SimpleCallback {
    override fun onConfirm() {
        fragment.viewModel.deleteMessage(text)
    }
}
