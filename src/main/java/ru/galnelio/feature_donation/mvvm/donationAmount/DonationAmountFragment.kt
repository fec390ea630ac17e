/*
 * Hosts the donation amount screen inside a fragment. onCreateView builds a Compose view whose
 * ViewModel is made from the navigation param, and onViewCreated then adds back handling and
 * screen-hit reporting. The amount chosen on the screen goes back to the opening screen as a
 * fragment result. Leaving the screen goes through the nav controller's navigateUp.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam

/**
 * Asks for the amount of a donation and hands it back as a fragment result under the param's key
 * (read with setDonationAmountResultListener).
 */
@AndroidEntryPoint(Fragment::class)
class DonationAmountFragment : Hilt_DonationAmountFragment() {

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var screenHitDelegate: ScreenHitDelegate

    /**
     * The navigation argument "param"; the screen has no meaning without it.
     */
    val paramLazy = lazy { BundleCompat.getParcelable(requireArguments(), "param", DonationAmountParam::class.java)!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hides the bottom navigation each time the view is created, before any content is shown.
        systemBarSettings.hideBottomNavigation()
        return ComposeView(inflater.context).apply {
            // The composition is disposed together with the fragment's view. A view rebuilt later,
            // for example after returning from the back stack, starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    // The creation callback runs only when this owner has no ViewModel yet. A
                    // rebuilt view gets the same instance, so the factory sees the param only on
                    // first creation.
                    val viewModel = hiltViewModel<DonationAmountViewModel, DonationAmountViewModel.Factory>(
                        creationCallback = { factory -> factory.create(paramLazy.value) }
                    )
                    // The listener must read the result from the bundle key
                    // donationAmountBundleKey, under the param's resultKey. Changing either one on
                    // only one side breaks the handoff.
                    DonationAmountScreen(
                        viewModel = viewModel,
                        onSaveResult = { result ->
                            setFragmentResult(paramLazy.value.resultKey, bundleOf("donationAmountBundleKey" to result))
                        },
                        onBackClicked = { findNavController().navigateUp() }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSimpleOnBackPressedDispatcher()
        // This call is placed here, not in onCreateView, because it uses viewLifecycleOwner, which
        // exists only after the view is created. From then on, a Donate hit is sent on every
        // resume.
        setupScreenTimeSpentDelegate(delegate = screenHitDelegate, screen = ScreenKey.Donate)
    }
}
