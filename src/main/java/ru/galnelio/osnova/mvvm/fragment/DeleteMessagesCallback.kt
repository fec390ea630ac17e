/*
 * On confirm, hands the stored item list unchanged to the fragment's viewModel.deleteMessages.
 */
package ru.galnelio.osnova.mvvm.fragment

class DeleteMessagesCallback(
    private val fragment: MessengerChatFragment,
    private val items: List<*>
) : MessengerChatFragment.Dialogs.SimpleCallback {
    override fun onConfirm() {
        fragment.viewModel.deleteMessages(items)
    }
}
