/*
 * Shows a dialog with a title, a message and one or two confirm buttons, all taken as string
 * resource ids from a Data value in the fragment arguments. Callers build those arguments with
 * createBundle. Once the view exists, populateViews fills the texts and setupButtons wires clicks
 * and tints. A click closes the dialog through navigation and posts a fragment result naming the
 * pressed button.
 */
package ru.galnelio.osnova.common.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ru.galnelio.core_utils.fragment.ktx.setFragmentResult
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyDynamicTextActiveColorToTextColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.DialogMessageBinding

@AndroidEntryPoint(DialogFragment::class)
class MessageDialog : Hilt_MessageDialog() {
    companion object {
        /**
         * Stores data under the "param" key, the same name the args accessor reads it back from.
         */
        fun createBundle(data: Data) = bundleOf("param" to data)
    }

    /**
     * requestKey and bundleKey default to fixed strings. A caller can pass its own to tell results
     * from several such dialogs apart.
     */
    @Parcelize
    data class Data(
        val requestKey: String = "MessageDialogRequestKey",
        val bundleKey: String = "MessageDialogBundleKey",
        val titleRes: Int,
        val messageRes: Int,
        val firstPositiveTextRes: Int,
        val secondPositiveTextRes: Int? = null,
    ) : Parcelable

    @Parcelize
    enum class PositiveButton : Parcelable {
        FIRST, SECOND
    }

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private val args by navArgs<MessageDialogArgs>()

    private var _binding: DialogMessageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private fun setupButtons() = with(binding) {
        firstPositiveTextButton.setOnClickListener(::onFirstButtonClick)
        secondPositiveTextButton.setOnClickListener(::onSecondButtonClick)
        firstPositiveTextButton.applyDynamicTextActiveColorToTextColor(dynamicColors)
        secondPositiveTextButton.applyDynamicTextActiveColorToTextColor(dynamicColors)
    }

    /**
     * Closes the dialog, then sends PositiveButton.FIRST under bundleKey for requestKey, so a
     * listener must register with that same requestKey. The second handler differs only in sending
     * SECOND.
     */
    private fun onFirstButtonClick(v: View) {
        findNavController().navigateUp()
        setFragmentResult(args.param.requestKey, bundleOf(args.param.bundleKey to PositiveButton.FIRST))
    }

    private fun onSecondButtonClick(v: View) {
        findNavController().navigateUp()
        setFragmentResult(args.param.requestKey, bundleOf(args.param.bundleKey to PositiveButton.SECOND))
    }

    private fun populateViews() = with(binding) {
        titleTextView.setText(args.param.titleRes)
        messageTextView.setText(args.param.messageRes)

        firstPositiveTextButton.setText(args.param.firstPositiveTextRes)
        // The second button is shown only when a text is given. With null it keeps the visibility
        // the layout sets.
        args.param.secondPositiveTextRes?.let {
            secondPositiveTextButton.setText(it)
            secondPositiveTextButton.isVisible = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMessageBinding.inflate(inflater)
        // Makes the window background transparent so only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        setupButtons()
    }
}
