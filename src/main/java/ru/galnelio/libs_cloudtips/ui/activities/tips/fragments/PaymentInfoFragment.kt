/*
 * Edits the payer's input on the payment page and submits it. All state lives in the activity's
 * TipsViewModel. Page data and presets are observed to fill the view, and the amount, name and
 * comment fields write into paymentInfoData through updateInfo. setAmount and addAmount put an
 * amount into the model and into the field without parsing it back. pay checks the amount against
 * the page's range, calls TipsViewModel.pay and reports the answer to the host through
 * IPaymentInfoListener.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil3.load
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_cloudtips.databinding.FragmentPaymentInfoBinding
import ru.galnelio.libs_cloudtips.helpers.CommonHelper
import ru.galnelio.libs_cloudtips.models.PaymentInfoData
import ru.galnelio.libs_cloudtips.models.PresetInfoData
import ru.galnelio.libs_cloudtips.network.models.PaymentPageData
import ru.galnelio.libs_cloudtips.network.models.PaymentStatusData
import ru.galnelio.libs_cloudtips.ui.activities.tips.adapters.PresetsAdapter
import ru.galnelio.libs_cloudtips.ui.activities.tips.listeners.IPaymentInfoListener
import ru.galnelio.libs_cloudtips.ui.activities.tips.viewmodels.TipsViewModel

/**
 * The payment page: whom the tip is for, the amount (typed or picked from the presets), the
 * payer's name and comment, and the pay button.
 */
class PaymentInfoFragment : Fragment(R.layout.fragment_payment_info) {

    private val viewModel: TipsViewModel by activityViewModels()
    private var binding: FragmentPaymentInfoBinding? = null
    private var listener: IPaymentInfoListener? = null
    /**
     * True while showAmount writes the field. It stops the text watcher from parsing the shown,
     * rounded text back into the model and from clearing the error.
     */
    private var settingAmount = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement the interface, and then clicks and payment results
        // are dropped.
        listener = context as? IPaymentInfoListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        // Calls that come after this, such as setAmount, find a null binding and only update the
        // model.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PaymentInfoBindingFactory().invoke(this)
        this.binding = binding

        binding.icClose.setOnClickListener { listener?.onCloseClick() }
        binding.icBack.setOnClickListener { listener?.onCloseClick() }
        binding.presetsRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        viewModel.paymentPageData.observe(viewLifecycleOwner) { data -> showPage(binding, data) }
        viewModel.presetInfoData.observe(viewLifecycleOwner) { presets -> showPresets(binding, presets) }
        // A new view, such as a new fragment after the error screen, shows the amount already in
        // the model. The amount is read once here and not observed.
        viewModel.paymentInfoData.value?.amount?.let { showAmount(binding, it) }

        binding.etAmount.doAfterTextChanged { text ->
            if (!settingAmount) {
                // A comma is read as the decimal point, so "12,5" gives 12.5. Text that doesn't
                // parse, including an empty field, sets the amount to null, which pay refuses.
                updateInfo { it.amount = text?.toString()?.replace(',', '.')?.toDoubleOrNull() }
                binding.amountInputLayout.error = null
            }
        }
        binding.etFamily.doAfterTextChanged { text -> updateInfo { it.name = text?.toString() } }
        binding.etComment.doAfterTextChanged { text -> updateInfo { it.comment = text?.toString() } }
        binding.button.setOnClickListener { pay(binding) }
    }

    private fun updateInfo(change: (PaymentInfoData) -> Unit) {
        // The same object is changed in place and set again. This notifies observers even though
        // the reference did not change.
        val info = viewModel.paymentInfoData.value ?: PaymentInfoData.empty(null)
        change(info)
        viewModel.paymentInfoData.value = info
    }

    private fun showPage(binding: FragmentPaymentInfoBinding, data: PaymentPageData?) {
        binding.docTitle.text = data?.title
        binding.recipient.text = data?.title
        binding.description.text = data?.description
        binding.logo.load(data?.avatarUrl)
        val min = data?.amount?.range?.minimal ?: 0.0
        // A missing maximum becomes 0.0 here, so setRange shows no hint. pay treats a missing
        // maximum as no upper limit.
        val max = data?.amount?.range?.maximal ?: 0.0
        binding.amountInputLayout.setRange(min, max)
        data?.buttonsColor?.let { CommonHelper.setViewTint(binding.button, it) }
    }

    private fun showPresets(binding: FragmentPaymentInfoBinding, presets: PresetInfoData?) {
        if (presets == null) {
            binding.presetsBtnsHost.visibility = View.GONE
            return
        }
        binding.presetsBtnsHost.visibility = View.VISIBLE
        val adapter = PresetsAdapter(PresetClickListener(presets, this))
        // The colour comes from the page data held at this moment.
        viewModel.paymentPageData.value?.buttonsColor?.let { adapter.setAccentColor(it) }
        adapter.setData(presets.presets)
        binding.presetsRecycler.adapter = adapter
    }

    private fun showAmount(binding: FragmentPaymentInfoBinding, amount: Double) {
        settingAmount = true
        // Whole amounts drop the decimals: 150.0 shows "150", and 12.5 shows "12.50" with the
        // locale's decimal separator.
        binding.etAmount.setText(if (amount % 1.0 == 0.0) amount.toLong().toString() else String.format("%.2f", amount))
        settingAmount = false
    }

    fun setAmount(value: Double) {
        updateInfo { it.amount = value }
        binding?.let { showAmount(it, value) }
    }

    fun addAmount(value: Double) {
        setAmount((viewModel.paymentInfoData.value?.amount ?: 0.0) + value)
    }

    private fun pay(binding: FragmentPaymentInfoBinding) {
        val range = viewModel.paymentPageData.value?.amount?.range
        val amount = viewModel.paymentInfoData.value?.amount
        val min = range?.minimal ?: 0.0
        val max = range?.maximal ?: Double.MAX_VALUE
        // With a range of 100 to 5000, both 50 and 6000 are refused, with the error shown under
        // the field. A null amount and zero are refused for any range.
        if (amount == null || amount <= 0.0 || amount < min || amount > max) {
            binding.amountInputLayout.error = getString(R.string.text_wrong_amount)
            return
        }
        CommonHelper.hideKeyboard(binding.root)
        // The button stays disabled until the answer arrives, so the tip can't be sent twice
        // meanwhile.
        binding.button.isEnabled = false
        binding.btnProgressBar.visibility = View.VISIBLE
        // The answer is observed with the view's lifecycle. If the view is destroyed first, the
        // answer reaches no one and the host gets neither callback.
        viewModel.pay().observe(viewLifecycleOwner) { response ->
            binding.button.isEnabled = true
            binding.btnProgressBar.visibility = View.GONE
            // Only a successful call whose status is Success counts as paid. Any other answer goes
            // to onPaymentFailure.
            if (response.succeed && response.data?.getStatus() == PaymentStatusData.Status.Success) {
                listener?.onPaymentSuccess()
            } else {
                listener?.onPaymentFailure()
            }
        }
    }
}
