/*
 * Base of the method dialogs. Subclasses supply the view model's result and call showStatus
 * whenever their status changes. This class turns a tri-state succeeded flag into an icon, texts
 * and a finish button. Both ways out, the finish button and cancelling the dialog, hand result()
 * to PaymentActivity.finishWith, so a dialog cancelled mid-payment reports a null result, the same
 * as leaving unpaid.
 */
package ru.quasavia.sdk.ui.dialogs.base

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.quasavia.sdk.R
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.ui.PaymentActivity

/**
 * Dialog of one payment method: it shows that the payment is under way, then how it ended; the
 * finish button (or closing the dialog) ends the payment screen with that outcome.
 */
abstract class PaymentStatusFragment : BottomSheetDialogFragment() {

    /**
     * Casts the host activity. These dialogs work only inside PaymentActivity and throw
     * ClassCastException anywhere else.
     */
    protected val paymentActivity: PaymentActivity
        get() = requireActivity() as PaymentActivity

    protected abstract fun result(): QuasaviaApi.PaymentResult?

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        paymentActivity.finishWith(result())
    }

    /**
     * succeeded is null while the payment is under way.
     */
    protected fun showStatus(
        iconStatus: ImageView,
        textStatus: TextView,
        textDescription: TextView,
        buttonFinish: Button,
        succeeded: Boolean?
    ) {
        when (succeeded) {
            null -> {
                iconStatus.setImageResource(R.drawable.cpsdk_ic_status_process)
                textStatus.setText(R.string.cpsdk_text_process_title)
                textDescription.setText(R.string.cpsdk_text_process_description)
                // The finish button stays hidden while the payment runs, so cancelling is the only
                // way out of this dialog at that point.
                buttonFinish.visibility = View.GONE
            }
            true -> {
                iconStatus.setImageResource(R.drawable.cpsdk_ic_status_success)
                textStatus.setText(R.string.cpsdk_text_success_title)
                textDescription.text = null
                buttonFinish.visibility = View.VISIBLE
            }
            false -> {
                iconStatus.setImageResource(R.drawable.cpsdk_ic_status_failure)
                textStatus.setText(R.string.cpsdk_text_failure_title)
                // BasePaymentViewModel stores the result before the status turns Failed, so the
                // reason code is normally present; 0 is shown if it is not.
                textDescription.text = getString(R.string.cpsdk_text_failure_description, result()?.reasonCode ?: 0)
                buttonFinish.visibility = View.VISIBLE
            }
        }
        buttonFinish.setText(R.string.cpsdk_text_finish)
        // The listener is replaced on every call and reads result() at click time, not at the time
        // the status was drawn.
        buttonFinish.setOnClickListener {
            paymentActivity.finishWith(result())
            dismiss()
        }
    }
}
