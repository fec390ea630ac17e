package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey

import unnamed.PlusMoreFragmentContent

@AndroidEntryPoint
class PlusMoreFragment : Hilt_PlusMoreFragment() {
    val viewModel: PlusMoreViewModel by viewModels()

    @Inject lateinit var systemBarSettings: SystemBarSettings

    /**
     * Built on first access; it keeps a reference to this fragment for reaching the view model.
     */
    val proceedCallback by lazy { PlusMoreProceedCallback(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including a return from the back stack, so the bottom
        // navigation is hidden again each time.
        systemBarSettings.hideBottomNavigation()
        return ComposeView(inflater.context).apply {
            // Ties disposal to the fragment's view lifecycle rather than window detachment, so the
            // composition is torn down when the view is destroyed while the fragment stays on the
            // back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState = viewModel.screenState.collectAsState().value

                PlusMoreFragmentContent(
                    viewModel = viewModel,
                    screenState = screenState
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSimpleOnBackPressedDispatcher()
        requireActivity().window.statusBarColor =
            requireContext().getColor(android.R.color.transparent)
        setupScreenTimeSpentDelegate(viewModel, ScreenKey.Plus)
        with(viewModel) {
            // Logged from onViewCreated, so the show event fires once per view creation, not once
            // per fragment instance.
            analyticsManager.logEvent(AnalyticsEvent.Subscriptions.Plus.Show)
            updateSubscriptionAvailability()
        }
    }
}
