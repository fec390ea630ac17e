/*
 * Bridges a host activity and PaymentActivity through the Activity Result API. Contract puts a
 * PaymentConfiguration into an intent extra, then turns the extras PaymentActivity sets when it
 * finishes back into a Transaction. The EXTRA_ keys are shared with PaymentActivity, which writes
 * them, so both sides must agree on them. The single instance also owns the QuasaviaApi that
 * payment view models read by default.
 */
package ru.quasavia.sdk.configuration

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.ui.PaymentActivity

/**
 * Entry point of the SDK: launches the payment screen for a configuration and reports the
 * transaction it ends with.
 */
class QuasaviaSDK private constructor() {

    enum class TransactionStatus {
        Succeeded,
        Failed
    }

    /**
     * status is null when the payer left before any payment was tried.
     */
    data class Transaction(
        val transactionId: Long?,
        val status: TransactionStatus?,
        val reasonCode: Int?
    )

    companion object {
        internal const val EXTRA_CONFIGURATION = "configuration"
        internal const val EXTRA_TRANSACTION_ID = "transaction_id"
        internal const val EXTRA_STATUS = "status"
        internal const val EXTRA_REASON_CODE = "reason_code"

        /**
         * Created once with the companion object. getInstance returns this same object, so view
         * models that keep their default api share one QuasaviaApi.
         */
        private val instance = QuasaviaSDK()

        fun getInstance(): QuasaviaSDK = instance
    }

    internal val api = QuasaviaApi()

    private class Contract : ActivityResultContract<PaymentConfiguration, Transaction>() {
        override fun createIntent(context: Context, input: PaymentConfiguration): Intent =
            Intent(context, PaymentActivity::class.java).putExtra(EXTRA_CONFIGURATION, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Transaction {
            // Any other result code, or no data, gives an all-null Transaction. This is the same
            // shape as finishWith(null), whose intent carries no extras at all.
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return Transaction(null, null, null)
            }
            // getLongExtra and getIntExtra never return null, so hasExtra decides whether the 0
            // default is dropped. For example, an intent holding only status Failed and reason
            // code 7 parses to Transaction(null, Failed, 7).
            return Transaction(
                intent.getLongExtra(EXTRA_TRANSACTION_ID, 0L).takeIf { intent.hasExtra(EXTRA_TRANSACTION_ID) },
                intent.getStringExtra(EXTRA_STATUS)?.let { TransactionStatus.valueOf(it) },
                intent.getIntExtra(EXTRA_REASON_CODE, 0).takeIf { intent.hasExtra(EXTRA_REASON_CODE) }
            )
        }
    }

    /**
     * Must be called before the activity is started.
     */
    fun launcher(activity: ComponentActivity, callback: (Transaction) -> Unit): ActivityResultLauncher<PaymentConfiguration> =
        activity.registerForActivityResult(Contract()) { transaction -> callback(transaction) }
}
