/*
 * Shows a confirm dialog with a title, an optional message, and a positive and a negative button,
 * reading its setup from a Data value in the fragment arguments. createBundle turns a message
 * string resource into a Text and wraps everything through createParamBundle under the "param"
 * key. Once the view exists, populateViews fills the texts and setupButtons wires the clicks. A
 * click closes the dialog and posts a result naming the pressed Button.
 */
package ru.galnelio.osnova.common.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ru.galnelio.core_utils.fragment.ktx.setFragmentResult
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createText
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.DialogWarningBinding

@AndroidEntryPoint(DialogFragment::class)
class WarningDialog : Hilt_WarningDialog() {
    companion object {
        fun createParamBundle(data: Data) = bundleOf("param" to data)

        /**
         * Builder for callers holding a message resource id. A null messageRes gives a Data with
         * no message, so the message view is not made visible.
         */
        fun createBundle(
            bundleKey: String = "WarningDialogBundleKey",
            @StringRes titleRes: Int,
            @StringRes messageRes: Int?,
            @StringRes positiveTextRes: Int,
            @StringRes negativeTextRes: Int,
        ): Bundle {
            val data = Data(
                bundleKey,
                titleRes,
                messageRes?.let { createText(it) },
                positiveTextRes,
                negativeTextRes
            )
            return createParamBundle(data)
        }
    }

    /**
     * There is no requestKey field. Results always go out under the fixed key
     * "WarningDialogRequestKey", and only bundleKey can vary per caller.
     */
    @Parcelize
    data class Data(
        val bundleKey: String = "WarningDialogBundleKey",
        val titleRes: Int,
        val message: Text? = null,
        val positiveTextRes: Int,
        val negativeTextRes: Int,
    ) : Parcelable

    @Parcelize
    enum class Button : Parcelable {
        POSITIVE, NEGATIVE
    }

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private val args by navArgs<WarningDialogArgs>()

    private var _binding: DialogWarningBinding? = null
    private val binding get() = _binding!!

    private fun setupButtons() = with(binding) {
        positiveTextButton.setOnClickListener(::onPositiveClick)
        negativeTextButton.setOnClickListener(::onNegativeClick)
        // Only the positive button gets the dynamic active text color. The negative one keeps its
        // layout color.
        positiveTextButton.applyDynamicTextActiveColorToTextColor(dynamicColors)
    }

    /**
     * Navigates up first, then posts Button.POSITIVE under bundleKey. The negative handler mirrors
     * this with Button.NEGATIVE and the same fixed request key.
     */
    private fun onPositiveClick(v: View) {
        findNavController().navigateUp()
        setFragmentResult("WarningDialogRequestKey", bundleOf(args.param.bundleKey to Button.POSITIVE))
    }

    private fun onNegativeClick(v: View) {
        findNavController().navigateUp()
        setFragmentResult("WarningDialogRequestKey", bundleOf(args.param.bundleKey to Button.NEGATIVE))
    }

    private fun populateViews() = with(binding) {
        titleTextView.setText(args.param.titleRes)
        // The Text is resolved to a string with the current context's resources, and only then is
        // the view made visible. Without a message the view keeps the layout's visibility.
        args.param.message?.let {
            messageTextView.text = it.resolve(requireContext().resources)
            messageTextView.isVisible = true
        }
        positiveTextButton.setText(args.param.positiveTextRes)
        negativeTextButton.setText(args.param.negativeTextRes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogWarningBinding.inflate(inflater)
        // Transparent window background, so only the layout draws its own background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding after the view is destroyed. Any later access through binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        setupButtons()
    }
}
