/*
 * Bridges the app's Payment contract to the QuasaVia SDK checkout screen, and setup must run
 * before pay. setup registers an activity result launcher whose handler marks the pending
 * callback's bill PAID or ERROR and notifies its proceedCallback. pay stores the caller's callback
 * in pendingCallbacks, builds PaymentData from the bill's item and customer, and launches checkout
 * with the seller's public id.
 */
package ru.galnelio.feature_payment_impl

import androidx.activity.result.ActivityResultLauncher
import ru.quasavia.sdk.configuration.QuasaviaSDK
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.configuration.PaymentData
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_payment.BillPaymentCallback
import ru.galnelio.feature_payment.Payment
import ru.galnelio.feature_payment.PaymentCallback
import ru.galnelio.feature_payment.exception.PaymentException
import ru.galnelio.feature_payment_api.dependencie.BillDeps
import ru.galnelio.feature_payment_api.dependencie.PaymentDeps

/**
 * Launches QuasaVia checkout and reports the result to the Bill of the pending callback.
 */
class PaymentImpl : Payment<PaymentDeps, BillDeps>() {

    /**
     * Null until setup runs, and pay checks it so nothing is launched before then.
     */
    private var launcher: ActivityResultLauncher<PaymentConfiguration>? = null
    /**
     * Keys are transaction ids and may be null; an entry waits here from pay until the result
     * handler removes one.
     */
    private val pendingCallbacks = mutableMapOf<Int?, PaymentCallback>()

    override fun setup(deps: PaymentDeps) {
        deps as PaymentDeps

        launcher = QuasaviaSDK.getInstance().launcher(deps.activity) { transaction ->
            transaction.status?.let {
                val callback = pendingCallbacks.remove(123456)
                // Any status other than Succeeded is reported as a failure that carries the SDK's
                // reason code.
                if (it == QuasaviaSDK.TransactionStatus.Succeeded) {
                    callback?.let {
                        callback as BillPaymentCallback
                        callback.bill.status = Bill.Status.PAID
                        callback.bill.proceedCallback?.onSuccess()
                    }
                } else {
                    callback?.let {
                        val exception = PaymentException("Payment failed. Code: ${transaction.reasonCode}")
                        callback as BillPaymentCallback
                        callback.bill.status = Bill.Status.ERROR
                        callback.bill.proceedCallback?.onFailure(exception)
                    }
                }
                Unit
            }
        }
    }

    override fun pay(bill: Bill<BillDeps>, callback: PaymentCallback) {
        val deps = bill.dependencies
        if (launcher == null) {
            throw PaymentException("Payment does not initialized yet")
        }

        // putIfAbsent keeps the first callback for a repeated transaction id, so a second pay with
        // the same id does not replace it.
        pendingCallbacks.putIfAbsent(deps.transactionId, callback)

        deps as BillDeps
        val item = deps.item
        val customer = deps.customer
        val data = PaymentData(
            amount = item.amount.toString(),
            currency = item.currency,
            name = item.description,
            accountId = customer.accountId.toString(),
            cultureName = customer.email,
            data = item.data
        )

        val configuration = PaymentConfiguration(
            deps.seller.publicId,
            data,
            null,
            true,
            false
        )

        launcher?.launch(configuration)
    }
}
