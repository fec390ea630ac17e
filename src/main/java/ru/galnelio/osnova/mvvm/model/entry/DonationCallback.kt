/*
 * Forwards donation delegate callbacks to the entry model. Messages go to its snackbar event flow,
 * and dismissal clears its attachments.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.osnova.delegate.donation.DonationDelegate

class DonationCallback(
    private val entryModel: EntryModel
) : DonationDelegate.Callback {
    override fun showMessage(data: SnackbarData) {
        // Emitting may suspend, so it runs in a coroutine tied to the view model's scope.
        entryModel.viewModelScope.launch { entryModel.snackbarEvents.emit(data.elements) }
    }

    override fun onDismissed() {
        entryModel.clearAttachments()
    }
}
