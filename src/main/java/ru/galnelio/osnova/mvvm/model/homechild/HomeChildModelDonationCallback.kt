/*
 * Forwards snackbar requests from the donation delegate to the model's snackbar events. Only the
 * data's elements are passed on.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.osnova.delegate.donation.DonationDelegate

class HomeChildModelDonationCallback(private val model: HomeChildModel) : DonationDelegate.Callback {
    override fun showMessage(data: SnackbarData) {
        model.viewModelScope.launch {
            // emit suspends, hence the launch.
            model.snackbarEvents.emit(data.elements)
        }
    }
}
