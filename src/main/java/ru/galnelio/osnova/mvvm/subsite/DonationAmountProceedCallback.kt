/*
 * Relays a payment flow's outcome back to the owning SubsiteViewModel: success shows a
 * donation-success snackbar with icon, failure hands off to the model's onDonationAmountFailure.
 * Both callbacks launch in the model's viewModelScope, so their work ends with the model.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.createText
import ru.galnelio.feature_payment.ProceedCallback
import ru.galnelio.feature_payment.exception.PaymentException
import ru.galnelio.osnova.R

class DonationAmountProceedCallback(
    private val model: SubsiteViewModel
) : ProceedCallback {
    override fun onSuccess() {
        model.viewModelScope.launch {
            val snackbarModel = model.context.createSnackbarItems(
                createText(R.string.donation_success),
                R.drawable.ic_donation_success
            )
            // Null entries from createSnackbarItems are dropped before showing.
            with(model) { model.showSnackbar(snackbarModel.filterNotNull()) }
        }
    }

    override fun onFailure(exception: PaymentException) {
        model.viewModelScope.launch {
            model.onDonationAmountFailure()
        }
    }
}
