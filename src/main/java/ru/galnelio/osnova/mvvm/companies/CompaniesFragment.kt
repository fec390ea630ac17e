/*
 * Shows the companies screen as Jetpack Compose content inside a Hilt-injected fragment. onCreate
 * registers a back-press handler. onCreateView requests the bottom navigation and builds a
 * ComposeView that renders CompaniesScreen and passes each type from the view model's sharedEvents
 * to the push suggestion dialog. onViewCreated applies WCompatUtil to the root view and starts
 * screen-time analytics, and the same view model serves the screen, the event collector and the
 * analytics delegate.
 */
package ru.galnelio.osnova.mvvm.companies

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.osnova.ktx.addBackPressedCloseHandler

@AndroidEntryPoint(Fragment::class)
class CompaniesFragment : Hilt_CompaniesFragment() {
    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    private val viewModel by viewModels<CompaniesViewModel>()

    @Inject
    public lateinit var systemBarSettings: SystemBarSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so it is added once per fragment instance rather than again each
        // time the view is recreated.
        addBackPressedCloseHandler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so the bottom navigation is requested again when the
        // fragment comes back from the back stack.
        systemBarSettings.showBottomNavigation()
        return ComposeView(inflater.context).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even if the fragment itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompaniesScreen(viewModel, onBack = { findNavController().navigateUp() })
                // Shows the push suggestion dialog whenever the view model emits a type
                LaunchedEffect(Unit) {
                    // With a Unit key this collector starts once per composition and is cancelled
                    // with it, so each recreated view gets its own collector.
                    viewModel.sharedEvents.collect { type ->
                        pushSuggestionApi.showDialogIfNeeded(
                            parentFragmentManager,
                            type
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = WCompatUtil.Builder(view, view)
        builder.apply()
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.DiscoveryCompanies)
    }
}
