/*
 * Shows the ProMore subscription screen as a Compose view inside a Fragment and prepares the
 * window around it. Creating the view hides the bottom navigation and builds the screen from the
 * injected view model. Once the view exists, the fragment sets the system bar colours and icons
 * and starts screen-time tracking.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.core_utils.window.ktx.setNavigationBarDarkIcons
import ru.galnelio.core_utils.window.ktx.setStatusBarDarkIcons
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_subscriptions_impl.R

@AndroidEntryPoint(Fragment::class)
internal class ProMoreFragment : Hilt_ProMoreFragment() {
    @Inject lateinit var viewModel: ProMoreViewModel

    @Inject lateinit var systemBarSettings: SystemBarSettings

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the view is built, so the bottom navigation is already hidden when the
        // screen first draws.
        systemBarSettings.hideBottomNavigation()
        return ComposeView(inflater.context).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached, so it lives exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    // The screen's back callback pops the navigation stack here directly.
                    ProMoreScreen(viewModel, onBackClicked = { findNavController().navigateUp() })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSimpleOnBackPressedDispatcher()

        requireActivity().window.setNavigationBarDarkIcons(true)
        // The status bar gets dark icons only when the light_theme resource is true, so the icons
        // contrast with a light background.
        requireActivity().window.setStatusBarDarkIcons(requireContext().resources.getBoolean(R.bool.light_theme))
        // A transparent status bar lets the screen's content show beneath it.
        requireActivity().window.statusBarColor = requireContext().getColor(android.R.color.transparent)
        val window = requireActivity().window
        val dividerColor = requireContext().getColor(android.R.color.transparent)
        // The navigation bar divider color exists only from API 28 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = dividerColor
        }

        // The view model is passed here because it implements ScreenHitDelegate by delegation.
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Pro)
    }
}
