/*
 * Shows the T-Pay payment. The view model starts paying when the view is created, its statuses are
 * drawn through PaymentStatusFragment.showStatus, and its result is what the activity ends with.
 */
package ru.quasavia.sdk.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.databinding.DialogCpsdkPaymentTpayBinding
import ru.quasavia.sdk.ui.dialogs.base.PaymentStatusFragment
import ru.quasavia.sdk.viewmodel.PaymentTPayViewModel

class PaymentTPayFragment : PaymentStatusFragment() {

    private val viewModel: PaymentTPayViewModel by viewModels()

    override fun result(): QuasaviaApi.PaymentResult? = viewModel.result

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogCpsdkPaymentTpayBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogCpsdkPaymentTpayBinding.bind(view)
        // The status maps to the tri-state flag showStatus expects: Succeeded to true, Failed to
        // false, and everything else to null, meaning in progress.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            val succeeded = when (status) {
                PaymentTPayStatus.Succeeded -> true
                PaymentTPayStatus.Failed -> false
                else -> null
            }
            showStatus(binding.iconStatus, binding.textStatus, binding.textDescription, binding.buttonFinish, succeeded)
        }
        // Safe to repeat after rotation, because start returns at once when the view model already
        // has a status and does not pay again.
        viewModel.start(paymentActivity.configuration)
    }
}
