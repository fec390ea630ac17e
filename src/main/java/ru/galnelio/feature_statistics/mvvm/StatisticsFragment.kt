/*
 * Hosts a Compose statistics screen inside a Hilt-injected fragment. onCreateView builds a
 * ComposeView whose view model comes from an assisted factory fed with the fragment argument
 * param. The screen's back action navigates up. Once the view exists, onViewCreated registers back
 * handling, shows the bottom navigation, installs inset margins and starts screen-time tracking
 * under ScreenKey.BlogStats.
 */
package ru.galnelio.feature_statistics.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.argument.argumentDelegate
import ru.galnelio.core_utils.argument.provideDelegate
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_statistics.mvvm.model.StatisticsParam

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class StatisticsFragment : Hilt_StatisticsFragment() {

    /**
     * Handed to the view model factory when the composition first creates the view model.
     */
    private val param by argumentDelegate<StatisticsParam>()

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var screenTimeSpentDelegate: ScreenHitDelegate

    private fun setupScreenTimeTracking() {
        setupScreenTimeSpentDelegate(screenTimeSpentDelegate, ScreenKey.BlogStats)
    }

    /**
     * For example, with the keyboard open and ime.bottom at 800 the bottom margin becomes 800, and
     * once it closes it returns to defaultBottom.
     */
    private fun setupWindowInsets(view: View) {
        // While the keyboard is shown the bottom margin follows it
        WCompatUtil.Builder(view, view)
            .doOnApplyMargins { layoutParams, ime, imeVisible, defaultBottom, topMargin ->
                layoutParams.bottomMargin = if (imeVisible) ime.bottom else defaultBottom
                // The top margin is applied on every pass, whatever the keyboard state.
                layoutParams.topMargin = topMargin
            }
            .build()
    }

    private fun applySystemBarSettings() {
        systemBarSettings.showBottomNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // ends with the fragment's view and not on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    // The callback runs only when no stored instance exists, so param is applied
                    // once and the same view model is reused across recompositions.
                    val viewModel = hiltViewModel<StatisticsViewModel, StatisticsViewModel.Factory>(
                        creationCallback = { factory -> factory.create(param) }
                    )

                    // The nav controller is looked up from the ComposeView when the back action
                    // fires.
                    StatisticsScreen(viewModel) { findNavController().navigateUp() }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSimpleOnBackPressedDispatcher()

        // Runs each time the view is created, so the bottom navigation is shown again when
        // returning from the back stack.
        applySystemBarSettings()
        setupWindowInsets(view)
        setupScreenTimeTracking()
    }
}
