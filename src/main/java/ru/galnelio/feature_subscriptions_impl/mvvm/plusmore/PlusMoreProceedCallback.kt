/*
 * Routes payment results to the Plus screen's view model: success reports a completed cloud
 * payment, and failure logs the exception and shows a generic error toast.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore

import ru.galnelio.feature_payment.ProceedCallback
import ru.galnelio.feature_payment.exception.PaymentException
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.osnova.toast.InAppToast

import timber.log.Timber

class PlusMoreProceedCallback(private val fragment: PlusMoreFragment) : ProceedCallback {
    override fun onSuccess() {
        with(fragment.viewModel) {
            onCloudPaymentCompleted()
        }
    }

    override fun onFailure(e: PaymentException) {
        with(fragment.viewModel) {
            Timber.e(e, "QuasaVia payment failed")
            inAppToast.showError(InAppToast.Data(R.string.error_text))
        }
    }

}
