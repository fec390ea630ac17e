/*
 * Runs a tip payment through the TipsManager screen. setup builds the launcher from the activity
 * and url, and its handler gets only a success flag, which it uses to mark the pending callback's
 * bill PAID or ERROR and notify proceedCallback. pay requires setup first, stores the callback by
 * transaction id, and launches a Config built from the bill's layout, invoice, amount and
 * environment flag.
 */
package ru.galnelio.feature_payment_impl

import androidx.activity.result.ActivityResultLauncher
import ru.galnelio.feature_payment.Bill
import ru.galnelio.feature_payment.BillPaymentCallback
import ru.galnelio.feature_payment.Payment
import ru.galnelio.feature_payment.PaymentCallback
import ru.galnelio.feature_payment.exception.PaymentException
import ru.galnelio.feature_payment_api.dependencie.tips.TipBillDeps
import ru.galnelio.feature_payment_api.dependencie.tips.TipsDeps
import ru.galnelio.libs_cloudtips.Config
import ru.galnelio.libs_cloudtips.TipsManager

class TipsPaymentImpl : Payment<TipsDeps, TipBillDeps>() {

    /**
     * Stays null until setup runs, and pay throws PaymentException while it is null.
     */
    private var launcher: ActivityResultLauncher<Config>? = null
    private val pendingCallbacks = mutableMapOf<Int?, PaymentCallback?>()

    override fun setup(deps: TipsDeps) {
        val d = deps as TipsDeps
        launcher = TipsManager.getInstance(d.activity, d.url).getLauncher { success: Boolean ->
            val callback = pendingCallbacks.remove(123456)
            if (success) {
                if (callback != null) {
                    // Callbacks passed to pay must be BillPaymentCallback instances, because both
                    // branches cast to that type to reach the bill.
                    callback as BillPaymentCallback
                    callback.bill.status = Bill.Status.PAID
                    callback.bill.proceedCallback?.onSuccess()
                }
            } else {
                callback?.let {
                    callback as BillPaymentCallback
                    callback.bill.status = Bill.Status.ERROR
                    // The failure carries no code, because the tips launcher reports only a
                    // Boolean.
                    callback.bill.proceedCallback?.onFailure(PaymentException("Payment failed"))
                }
            }
        }
    }

    override fun pay(bill: Bill<TipBillDeps>, callback: PaymentCallback) {
        val deps = bill.dependencies
        if (launcher == null) {
            throw PaymentException("Tips payment is not initialized yet")
        }

        pendingCallbacks.putIfAbsent(deps.transactionId, callback)

        deps as TipBillDeps
        val config: Config = Config
            .Builder(deps.layoutId)
            .setInvoiceId(deps.invoiceId)
            .setAmount(deps.amount)
            .setIsDevEnvironment(deps.isDevEnvironment)
            .build()

        launcher?.launch(config)
    }
}
