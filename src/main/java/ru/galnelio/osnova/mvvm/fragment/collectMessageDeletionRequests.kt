/*
 * Shows a new deletion confirmation dialog in the child fragment manager for each deletion request
 * emitted.
 */
package ru.galnelio.osnova.mvvm.fragment

private suspend fun MessengerChatFragment.collectMessageDeletionRequests() {
    viewModel.messageDeletionRequests.collect {
        val dialog = ConfirmMessageDeletionDialog()
        dialog.show(childFragmentManager, "Delete message")
    }
}
