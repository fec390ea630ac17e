/*
 * Shows a small dialog set up from its navigation argument: the title comes from the argument's
 * string resource, and one flag both shows the subtitle and picks the action button's label. The
 * view binding exists only between onCreateView and onDestroyView, so onViewCreated can rely on it
 * being set.
 */
package ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog

import androidx.fragment.app.DialogFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.DialogSubscriptionPlusEditBinding
import unnamed.DialogCloseClickListener

@AndroidEntryPoint(DialogFragment::class)
class SubscriptionPlusEditDialog : Hilt_SubscriptionPlusEditDialog() {

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private val navArgs by navArgs<SubscriptionPlusEditDialogArgs>()
    /**
     * Non-null only while the view exists, and cleared in onDestroyView so the destroyed view
     * hierarchy is not kept.
     */
    private var binding: DialogSubscriptionPlusEditBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSubscriptionPlusEditBinding.inflate(inflater)
        // A transparent window background means only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val safeBinding = binding!!
        val param = navArgs.param

        // When isShowNegativeButton is true, the subtitle is shown and the button gets the go-to
        // label. When it is false, the subtitle is hidden and the button gets the close label.
        safeBinding.subtitleView.isVisible = param.isShowNegativeButton
        safeBinding.titleView.setText(param.messageResId)
        safeBinding.actionView.setText(
            if (param.isShowNegativeButton) R.string.subscription_plus_edit_dialog_goto_button
            else R.string.subscription_plus_edit_dialog_close_button
        )

        safeBinding.subtitleView.setOnClickListener(DialogCloseClickListener(this, 0))
        safeBinding.actionView.setOnClickListener(DialogCloseClickListener(this, 1))

        safeBinding.actionView.applyTextActiveColor(dynamicColors)
    }
}
