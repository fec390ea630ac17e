/*
 * Hosts the payment dialogs and turns their outcome into the activity result that QuasaviaSDK's
 * contract parses. The configuration is read from the launching intent. Dialogs are shown under
 * one tag, and finishWith writes the result extras and ends the screen.
 */
package ru.quasavia.sdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.fragment.app.DialogFragment
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.configuration.QuasaviaSDK
import ru.quasavia.sdk.ui.dialogs.PaymentOptionsFragment

/**
 * Payment screen: the payer picks a payment method, its dialog pays, and the screen ends with the
 * transaction that came of it.
 */
class PaymentActivity : AppCompatActivity() {

    companion object {
        private const val TAG_DIALOG = "payment_dialog"
    }

    /**
     * Read on first use. requireNotNull throws IllegalArgumentException when the extra is absent,
     * so the activity must be started through QuasaviaSDK's contract.
     */
    internal val configuration: PaymentConfiguration by lazy {
        requireNotNull(IntentCompat.getParcelableExtra(intent, QuasaviaSDK.EXTRA_CONFIGURATION, PaymentConfiguration::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores whatever dialog was showing, so the
        // options sheet is added only on a first start.
        if (savedInstanceState == null) {
            showDialog(PaymentOptionsFragment())
        }
    }

    internal fun showDialog(fragment: DialogFragment) {
        fragment.show(supportFragmentManager, TAG_DIALOG)
    }

    /**
     * A null result: the payer left before paying.
     */
    internal fun finishWith(result: QuasaviaApi.PaymentResult?) {
        val data = Intent()
        if (result != null) {
            result.transactionId?.let { data.putExtra(QuasaviaSDK.EXTRA_TRANSACTION_ID, it) }
            val status = if (result.succeeded) QuasaviaSDK.TransactionStatus.Succeeded else QuasaviaSDK.TransactionStatus.Failed
            data.putExtra(QuasaviaSDK.EXTRA_STATUS, status.name)
            result.reasonCode?.let { data.putExtra(QuasaviaSDK.EXTRA_REASON_CODE, it) }
        }
        // RESULT_OK is set even for a null result. The caller tells an unpaid exit apart from a
        // payment by the missing status extra.
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
