package ru.galnelio.libs_cloudtips.ui.activities.tips.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_cloudtips.databinding.FragmentPaymentErrorBinding
import ru.galnelio.libs_cloudtips.ui.activities.tips.PaymentTipsActivity

/**
 * Shown when the payment page could not be loaded or the payment did not go through: retry
 * loads the page again or goes back to it, close ends the payment unpaid.
 */
class PaymentErrorFragment : Fragment(R.layout.fragment_payment_error) {

    companion object {
        private const val ARG_AFTER_PAYMENT = "after_payment"

        fun newInstance(afterPayment: Boolean) = PaymentErrorFragment().also {
            it.arguments = Bundle().apply { putBoolean(ARG_AFTER_PAYMENT, afterPayment) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPaymentErrorBinding.bind(view)
        val activity = requireActivity() as PaymentTipsActivity
        binding.closeButton.setOnClickListener { activity.onCloseClick() }
        binding.retryButton.setOnClickListener {
            if (requireArguments().getBoolean(ARG_AFTER_PAYMENT)) {
                activity.showPaymentInfo()
            } else {
                activity.loadPage()
            }
        }
    }
}
