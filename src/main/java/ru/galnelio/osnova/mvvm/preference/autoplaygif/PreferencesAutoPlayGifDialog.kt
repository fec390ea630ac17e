/*
 * Shows a dialog with three radio options for the auto-play setting, whose state lives in a view
 * model shared through the navigation graph named in the arguments. Checked changes go to the view
 * model, the action button commits them with apply and closes, and the close button only closes.
 * While the view is at least started, the view model's autoPlayType flow decides which radio
 * button is checked. On first creation the view model is seeded from the type id argument, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.preference.autoplaygif

import androidx.fragment.app.DialogFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyRadioButtonActiveColor
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.DialogFragmentGifAutoplayBinding

@AndroidEntryPoint(DialogFragment::class)
class PreferencesAutoPlayGifDialog : Hilt_PreferencesAutoPlayGifDialog() {
    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    // Scoped to the navigation graph whose id is passed in the arguments
    private val viewModel: PreferencesAutoPlayGifViewModel by lazy {
        // The delegate is built and read inside lazy, so the graph id is taken from args only on
        // first use.
        navGraphViewModels<PreferencesAutoPlayGifViewModel>(args.ownerNavGraphId).value
    }

    private val args: PreferencesAutoPlayGifDialogArgs by navArgs()

    /**
     * Set to null in onDestroyView so the dialog does not hold a view hierarchy that is gone, and
     * the !! uses below rely on the view existing.
     */
    private var binding: DialogFragmentGifAutoplayBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = DialogFragmentGifAutoplayBinding.inflate(inflater)
        binding = inflatedBinding

        // Clears the default dialog window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflatedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            // RadioGroup.check in the collector below also fires this listener, so the view model
            // receives its own value back.
            optionGroup.setOnCheckedChangeListener { _, checkedId ->
                viewModel.autoPlayGifChanged(args.ownerNavGraphId, checkedId)
            }

            optionAlways.applyRadioButtonActiveColor(dynamicColors)
            optionWifiOnly.applyRadioButtonActiveColor(dynamicColors)
            optionNever.applyRadioButtonActiveColor(dynamicColors)

            actionButton.apply {
                setOnClickListener {
                    // Commits the pending choice before dismissing, while the close button
                    // dismisses without this call.
                    viewModel.apply(args.ownerNavGraphId)
                    dismiss()
                }
            }
            closeButton.apply {
                setOnClickListener {
                    dismiss()
                }
            }

            actionButtonText.applyTextActiveColor(dynamicColors)
            closeButtonText.applyTextActiveColor(dynamicColors)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the current type is
            // checked again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.autoPlayType.collect { type ->
                        val id = when (type) {
                            AutoPlayGifType.Always -> R.id.option_always
                            AutoPlayGifType.WifiOnly -> R.id.option_wifi_only
                            AutoPlayGifType.Never -> R.id.option_never
                        }
                        binding!!.optionGroup.check(id)
                    }
                }
            }
        }

        // Seeding only without saved state keeps a choice made before a configuration change,
        // since the view model outlives the recreated view.
        if (savedInstanceState == null) {
            viewModel.initWithAutoPlayTypeId(args.autoPlayTypeId)
        }
    }
}
