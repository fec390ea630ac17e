/*
 * A single payment attempt bound to its Payment through a weak reference. proceed moves it from
 * PREPARED to PROCESSING and hands it to Payment.pay along with an internal callback. That
 * callback sets PAID or ERROR and forwards the outcome to the caller's ProceedCallback.
 */
package ru.galnelio.feature_payment

import java.lang.ref.WeakReference
import ru.galnelio.feature_payment.exception.BillInTransactionException
import ru.galnelio.feature_payment.exception.PaymentException

class Bill<D : Bill.Deps>(
    private val payment: WeakReference<Payment<*, D>>,
    val dependencies: D,
) {
    interface Deps {
        val transactionId: Int
    }

    enum class Status { PREPARED, PROCESSING, PAID, ERROR }

    /**
     * Volatile so that status writes from payment callbacks on other threads are visible to
     * readers.
     */
    @Volatile
    var status = Status.PREPARED
        internal set

    private var callback: ProceedCallback? = null

    internal val proceedCallback: ProceedCallback? get() = callback

    /**
     * Updates the status before notifying the caller, so the caller sees PAID or ERROR when its
     * callback runs.
     */
    private val paymentCallback = object : BillPaymentCallback(this) {
        override fun onSuccess() {
            status = Status.PAID
            callback?.onSuccess()
        }

        override fun onFailure(throwable: PaymentException) {
            status = Status.ERROR
            callback?.onFailure(throwable)
        }
    }

    fun getDependencyCount(): Int = dependencies.transactionId

    @Synchronized
    fun proceed(proceedCallback: ProceedCallback) {
        // This allows only one proceed per Bill. A second call, even after PAID or ERROR, throws.
        if (status != Status.PREPARED) throw BillInTransactionException()

        callback = proceedCallback
        status = Status.PROCESSING
        // If the Payment has been garbage-collected, pay is not invoked.
        payment.get()?.pay(this, paymentCallback)
    }
}
