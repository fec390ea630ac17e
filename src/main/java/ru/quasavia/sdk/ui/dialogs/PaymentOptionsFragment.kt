/*
 * First sheet of the payment screen. Each button replaces this sheet with the dialog of its
 * method, and cancelling the sheet ends the activity unpaid. The method dialogs are built lazily,
 * so only the chosen one is created.
 */
package ru.quasavia.sdk.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.quasavia.sdk.R
import ru.quasavia.sdk.ui.PaymentActivity

/**
 * The payment methods to choose from; closing it ends the payment screen unpaid.
 */
class PaymentOptionsFragment : BottomSheetDialogFragment() {

    private val paymentActivity: PaymentActivity
        get() = requireActivity() as PaymentActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_cpsdk_payment_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        choose(view, R.id.button_tpay) { PaymentTPayFragment() }
        choose(view, R.id.button_sberpay) { PaymentSberPayFragment() }
        choose(view, R.id.button_sbp) { PaymentSBPFragment() }
        choose(view, R.id.button_mirpay) { PaymentMirPayFragment() }
    }

    /**
     * The safe call lets a layout leave a button out, in which case that method is simply not
     * offered. The next dialog is shown before dismiss. dismiss does not trigger onCancel, so
     * picking a method does not end the screen.
     */
    private fun choose(view: View, id: Int, dialog: () -> DialogFragment) {
        view.findViewById<View>(id)?.setOnClickListener {
            paymentActivity.showDialog(dialog())
            dismiss()
        }
    }

    /**
     * A cancel, such as back or a touch outside, passes null, so the activity result carries no
     * status extra.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        paymentActivity.finishWith(null)
    }
}
