package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.osnova.delegate.donation.DonationDelegate

class DonationDelegateCallback(private val model: SearchHashtagModel) :
    DonationDelegate.Callback {

    override fun showMessage(data: SnackbarData) {
        // Only data.elements is emitted, not the whole SnackbarData. The launch lets showMessage
        // return without waiting for the emit.
        model.viewModelScope.launch { model.snackbarEvents.emit(data.elements) }
    }

}
