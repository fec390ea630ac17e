/*
 * Shows a dialog with hide-choice radio buttons and hide and cancel buttons, all tinted from the
 * injected dynamic colors. onCreateView inflates the binding and clears the window background.
 * onViewCreated then styles the views, shows the complaint option only when the navigation
 * argument allows subsite hiding, and attaches the button listeners. onDestroyView drops the
 * binding, so view access is valid only between those two callbacks.
 */
package ru.galnelio.osnova.mvvm.post

import androidx.fragment.app.DialogFragment

import dagger.hilt.android.AndroidEntryPoint

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyRadioButtonActiveColor
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.DialogFragmentPostHideBinding
import unnamed.PostHideDialogClickListener

@AndroidEntryPoint(DialogFragment::class)
class PostHideDialog : Hilt_PostHideDialog() {
    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    internal val navArgs: PostHideDialogArgs by navArgs()
    private var _binding: DialogFragmentPostHideBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException from
     * the !! operator.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentPostHideBinding.inflate(inflater)
        // With a transparent window background, only what the inflated layout draws is visible.
        // The call is skipped when dialog is null, meaning the fragment is not being shown as a
        // dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment can outlive its view and must not keep
        // stale view references.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hidePostOnly.applyRadioButtonActiveColor(dynamicColors)
        binding.hidePost.applyRadioButtonActiveColor(dynamicColors)
        binding.run {
            hideComplaint.run {
                applyRadioButtonActiveColor(dynamicColors)
                // GONE rather than INVISIBLE, so the option takes no space when subsite hiding is
                // unavailable.
                visibility = if (navArgs.isSubsiteHidingAvailable) View.VISIBLE else View.GONE
            }
        }

        // The second argument tells the listener which button was clicked
        binding.btnCancel.setOnClickListener(
            PostHideDialogClickListener(
                this,
                0
            )
        )
        binding.btnHide.setOnClickListener(
            PostHideDialogClickListener(
                this,
                1
            )
        )

        // Text tinting is applied after the listeners and has no effect on them.
        binding.btnHideText.applyTextActiveColor(dynamicColors)
        binding.btnCancelText.applyTextActiveColor(dynamicColors)
    }

    companion object
}
