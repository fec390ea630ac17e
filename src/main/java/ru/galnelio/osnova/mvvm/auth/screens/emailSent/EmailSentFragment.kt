/*
 * Shows a confirmation screen saying an email was sent to the address given in the navigation
 * arguments. The view binding is created in onViewCreated and cleared in onDestroyView and
 * onDetach, so viewBinding may be read only while the view exists. The toolbar back icon and a tap
 * on the card both go through the activity's back press. When the host activity is Main, its
 * bottom navigation is hidden while this screen is shown.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSent

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyCardBackgroundActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentEmailSentBinding
import ru.galnelio.osnova.ktx.addBackPressedCallback

@AndroidEntryPoint(Fragment::class)
class EmailSentFragment : Hilt_EmailSentFragment(R.layout.fragment_email_sent) {
    //region Arguments
    val args: EmailSentFragmentArgs by navArgs()
    //endregion

    //region DI
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
    //endregion

    //region Binding
    var binding: FragmentEmailSentBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val viewBinding get() = binding!!
    //endregion

    //region Listeners
    val backItem = ToolbarIconItem.Data(
        res = R.drawable.ic_16_back,
        buttonIconColor = Color.Resource(R.color.white80),
        position = ToolbarItem.Position.LEFT,
        listener = { requireActivity().onBackPressed() }
    )
    //endregion

    override fun onDestroyView() {
        // Clearing the binding here drops the reference to the destroyed view hierarchy, because
        // the fragment instance can outlive its view.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        binding = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEmailSentBinding.bind(view)

        addBackPressedCallback(null)

        (requireActivity() as? Main)?.hideBottomNav()

        val insetsBuilder = WCompatUtil.Builder(view, viewBinding.root, viewBinding.toolbar)
        // Bottom padding tracks the system bars inset so the content stays above the navigation
        // bar; the callback hands the insets back unchanged.
        insetsBuilder.doOnApplyWindowInsets { _, insets ->
            viewBinding.root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        insetsBuilder.apply()

        // The address from args fills the format placeholder of auth_email_sent_message.
        viewBinding.messageView.text = getString(R.string.auth_email_sent_message, args.email)

        viewBinding.toolbar.setItems(ToolbarIconItem(backItem))

        viewBinding.cardView.apply {
            applyCardBackgroundActiveColor(dynamicColors)
            // A tap on the card does the same as the toolbar back icon: it triggers the activity's
            // back press.
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }
}
