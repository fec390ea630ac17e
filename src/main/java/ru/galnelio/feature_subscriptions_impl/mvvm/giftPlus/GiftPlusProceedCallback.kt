/*
 * Forwards payment results to the gift screen's view model: success calls onPaymentCompleted,
 * failure logs the reason and calls onPaymentFailed.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus

import ru.galnelio.feature_payment.ProceedCallback
import ru.galnelio.feature_payment.exception.PaymentException
import ru.galnelio.feature_subscriptions_impl.exception.PaymentFailedException

import timber.log.Timber

internal class GiftPlusProceedCallback(private val fragment: GiftPlusFragment) : ProceedCallback {

    override fun onSuccess() {
        fragment.viewModel.onPaymentCompleted()
    }

    override fun onFailure(reason: PaymentException) {
        val viewModel = fragment.viewModel
        // The exception is only passed to a debug log, never thrown.
        Timber.d(PaymentFailedException("Plus payment failed. Message: ${reason.message}"))
        viewModel.onPaymentFailed()
    }
}
