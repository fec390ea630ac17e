/*
 * Shows complaint reasons from ComplaintViewModel as radio buttons and passes the user's choice
 * back to it. onViewCreated wires the buttons, starts collecting the view model's reasons and
 * dismiss flows, hooks the radio group and snackbar, then calls load. Each reasons emission
 * rebuilds the group and checks its first button, and confirm asks the view model to send the
 * complaint. A dismiss emission or cancel closes the dialog, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import android.graphics.Color
import androidx.fragment.app.DialogFragment
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.snackbar.ktx.setupSnackbarDelegate
import ru.galnelio.core_utils.view.ktx.dp
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyRadioButtonActiveColor
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.DialogFragmentComplaintBinding
import ru.galnelio.osnova.mvvm.model.entry.ComplaintViewModel
import ru.galnelio.osnova.mvvm.model.entry.ComplaintViewModel.ComplaintReason
import ru.galnelio.osnova.theme.R as ThemeR

/**
 * Диалог с выбором причины для жалобы
 */

@AndroidEntryPoint(DialogFragment::class)
class ComplaintDialog : Hilt_ComplaintDialog() {
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private val viewModel: ComplaintViewModel by viewModels()

    private var binding: DialogFragmentComplaintBinding? = null

    private fun createReasonButton(reason: ComplaintReason): RadioButton {
        val radioButton = RadioButton(requireContext())
        radioButton.setTextAppearance(ThemeR.style.TextAppearance_ComplaintReason)
        radioButton.applyRadioButtonActiveColor(dynamicColors)
        // Only the start padding is replaced with 4 dp; the other three sides keep the button's
        // existing values.
        radioButton.setPadding(4.dp(requireContext()), radioButton.paddingTop, radioButton.paddingRight, radioButton.paddingBottom)
        radioButton.text = context?.getText(reason.title)
        // The radio group reports this id to onReasonChecked, so the view model receives the
        // reason's own id rather than a generated view id.
        radioButton.id = reason.id
        // The dimension is converted to pixels and truncated to an Int, so a fractional pixel
        // height rounds down.
        radioButton.height = resources.getDimension(R.dimen.complaint_reason_height).toInt()
        return radioButton
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): DialogFragmentComplaintBinding = binding!!

    private fun setupListeners() {
        requireBinding().cancelButton.setOnClickListener { onCancelClick(it) }
        requireBinding().confirmButton.setOnClickListener { onConfirmClick(it) }

        val confirmButtonText = requireBinding().confirmButtonText

        confirmButtonText.applyDynamicTextActiveColorToTextColor(dynamicColors)

        val cancelButtonText = requireBinding().cancelButtonText

        cancelButtonText.applyDynamicTextActiveColorToTextColor(dynamicColors)
    }

    private fun setupSnackbar() {
        // The snackbar is attached to the activity's decor view and anchored to a view looked up
        // in the activity window, not in this dialog's layout.
        setupSnackbarDelegate(
            viewModel,
            requireActivity().window.decorView,
            requireActivity().window.decorView.findViewById(R.id.snackbar_anchor)
        )
    }

    private fun setupReasonListener() {
        requireBinding().reasonsGroup.setOnCheckedChangeListener { _, id ->
            onReasonChecked(id)
        }
    }

    private suspend fun collectReasons(reasons: List<ComplaintReason>) {
        // Clearing first means a new emission, or a replay when collection restarts, replaces the
        // buttons instead of appending to them.
        requireBinding().reasonsGroup.removeAllViews()

        reasons.forEachIndexed { i, reason ->
            val button = createReasonButton(reason)
            // The reason listener is already installed when this runs, so checking the first
            // button also calls selectReason with that reason's id.
            button.isChecked = i == 0
            requireBinding().reasonsGroup.addView(button)
        }
    }

    private suspend fun collectDismiss(unit: Unit) {
        dismiss()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and launched again when it
            // returns, so both collectors run only while the view is at least STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.reasons.collect(::collectReasons) }
                launch { viewModel.dismiss.collect(::collectDismiss) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentComplaintBinding.inflate(inflater)

        // The window background is made transparent, so only the inflated layout's own background
        // shows around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return requireBinding().root
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so any later requireBinding call fails instead of
        // touching destroyed views.
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        observeViewModel()
        setupReasonListener()
        setupSnackbar()

        // The reasons are replayed to the collectors, which start once the dialog is STARTED.
        viewModel.load()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        viewModel.sendComplaint()
    }

    private fun onReasonChecked(id: Int) {
        viewModel.selectReason(id)
    }

    /**
     * Parcels the constant by its name, and createFromParcel restores it with valueOf.
     */
    enum class Type : Parcelable {
        POST,
        SUBSITE,
        COMMENT;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Type> {
            /**
             * Throws if the parcel holds null or a name that matches no constant.
             */
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Type?>(size)
        }
    }
}
