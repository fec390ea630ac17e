package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey

@AndroidEntryPoint
class GiftPlusFragment : Fragment() {

    @Inject
    lateinit var systemBarSettings: SystemBarSettings
    @Inject
    lateinit var viewModelFactory: GiftPlusViewModel.Factory

    internal val viewModel by viewModels<GiftPlusViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked; the injected factory builds GiftPlusViewModel for this
                // userId whatever modelClass is asked for.
                return viewModelFactory.create(userId) as T
            }
        }
    }

    /**
     * Throws if the arguments are missing or "userId" does not hold an Int.
     */
    private val userId by lazy { requireArguments()["userId"] as Int }

    /**
     * Created once and holds the fragment, so it reaches the view model only when called.
     */
    private val proceedCallback by lazy { GiftPlusProceedCallback(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        systemBarSettings.hideBottomNavigation()
        return ComposeView(inflater.context).apply {
            // Disposes the composition with the view lifecycle, so it is rebuilt when the view is
            // recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { GiftPlusContent(viewModel, proceedCallback) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSimpleOnBackPressedDispatcher(this)
        requireActivity().window.statusBarColor = requireContext().getColor(android.R.color.transparent)

        setupScreenTimeSpentDelegate(viewModel, ScreenKey.PlusGift)
        // Runs on every view creation, so the Show event repeats when the view is rebuilt.
        viewModel.analyticsManager.sendEvent(AnalyticsEvent.Subscriptions.Plus.Show)
    }
}
