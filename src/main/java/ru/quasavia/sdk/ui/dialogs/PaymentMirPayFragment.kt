/*
 * Shows the Mir Pay payment. The view model starts paying as soon as the view exists, and each
 * status it posts is drawn through PaymentStatusFragment's shared status layout. The view model's
 * result is what the screen ends with when the payer finishes or cancels.
 */
package ru.quasavia.sdk.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.databinding.DialogCpsdkPaymentMirpayBinding
import ru.quasavia.sdk.ui.dialogs.base.PaymentStatusFragment
import ru.quasavia.sdk.viewmodel.PaymentMirPayViewModel

class PaymentMirPayFragment : PaymentStatusFragment() {

    private val viewModel: PaymentMirPayViewModel by viewModels()

    override fun result(): QuasaviaApi.PaymentResult? = viewModel.result

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogCpsdkPaymentMirpayBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogCpsdkPaymentMirpayBinding.bind(view)
        // Any status other than Succeeded or Failed, such as InProcess, maps to null, which
        // showStatus draws as in progress.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            val succeeded = when (status) {
                PaymentMirPayStatus.Succeeded -> true
                PaymentMirPayStatus.Failed -> false
                else -> null
            }
            showStatus(binding.iconStatus, binding.textStatus, binding.textDescription, binding.buttonFinish, succeeded)
        }
        // Runs on every view creation, including after rotation. start returns at once when a
        // status already exists, so the payment is requested once per view model.
        viewModel.start(paymentActivity.configuration)
    }
}
