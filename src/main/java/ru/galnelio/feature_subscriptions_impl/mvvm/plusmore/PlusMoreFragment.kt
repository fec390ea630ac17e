/*
 * Shows the Plus subscription screen as Compose content inside a Hilt-injected fragment and hides
 * the bottom navigation while that view exists. Screen events go one of two ways: billing requests
 * call the bill's proceed with one shared callback that reports back to the view model, and the
 * other events run a PlusMoreFragmentAction built from this fragment and an index. Once the view
 * exists, the fragment makes the status bar transparent, starts screen-time tracking, logs a show
 * event and asks the view model to refresh subscription availability.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import nl.dionsegijn.konfetti.KonfettiView

import javax.inject.Inject

import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey

import unnamed.PlusMoreFragmentAction

@AndroidEntryPoint(Fragment::class)
class PlusMoreFragment : Hilt_PlusMoreFragment() {
    internal val viewModel: PlusMoreViewModel by viewModels()

    @Inject lateinit var systemBarSettings: SystemBarSettings

    /**
     * Lazy, so one callback is created on the first billing request and reused by later ones; it
     * holds this fragment, so its view model calls only work while the fragment is attached.
     */
    val proceedCallback by lazy { PlusMoreProceedCallback(this) }

    /**
     * Confetti palette and view, built on first use by the fragment's actions.
     */
    @Suppress("UNCHECKED_CAST")
    val colorsLazy = lazy { PlusMoreFragmentAction(this, 0)() as List<Int> }
    /**
     * Each value is built on first access and cached; if the action's result has another type, the
     * cast throws at that first access.
     */
    val konfettiViewLazy = lazy { PlusMoreFragmentAction(this, 1)() as KonfettiView }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        systemBarSettings.hideBottomNavigation()
        return ComposeView(inflater.context).apply {
            // Disposes the composition when the view's lifecycle is destroyed, so it does not
            // outlive the view while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    PlusMoreScreen(
                        viewModel = viewModel,
                        onBackClicked = { PlusMoreFragmentAction(this@PlusMoreFragment, 3)() },
                        onBillingRequested = { bill -> bill.proceed(proceedCallback) },
                        onGooglePlayBillingRequested = { PlusMoreFragmentAction(this@PlusMoreFragment, 4)() },
                        onSubscriptionGot = { PlusMoreFragmentAction(this@PlusMoreFragment, 5)() },
                        onShowKonfetti = { PlusMoreFragmentAction(this@PlusMoreFragment, 6)() }
                    )
                }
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
            // The show event is logged on every view creation, including a return from the back
            // stack.
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscriptions.Plus.Show)
            updateSubscriptionAvailability()
        }
    }
}
