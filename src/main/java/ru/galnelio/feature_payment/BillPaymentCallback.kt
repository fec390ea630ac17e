package ru.galnelio.feature_payment

import ru.galnelio.feature_payment.exception.PaymentException

/**
 * The callback a bill hands to Payment.pay: the payment reaches the bill through it to set its
 * status and report to the bill's proceed callback.
 */
abstract class BillPaymentCallback(val bill: Bill<*>) : PaymentCallback {
    abstract fun onSuccess()

    abstract fun onFailure(throwable: PaymentException)
}
