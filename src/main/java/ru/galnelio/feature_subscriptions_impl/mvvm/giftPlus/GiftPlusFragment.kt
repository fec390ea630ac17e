/*
 * Shows the Plus gift screen as a Compose view in a fragment, with bottom navigation hidden and a
 * transparent status bar. The view model is built for the user id in the fragment arguments, and
 * the screen's callbacks route back navigation, billing, gift confirmation and confetti through
 * the fragment. Billing results return via one shared callback that forwards them to that view
 * model.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.giftPlus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape

import javax.inject.Inject

import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_subscriptions_impl.R

@AndroidEntryPoint(Fragment::class)
class GiftPlusFragment : Hilt_GiftPlusFragment() {

    @Inject
    lateinit var systemBarSettings: SystemBarSettings
    @Inject
    lateinit var viewModelFactory: GiftPlusViewModel.Factory

    /**
     * Created lazily on first access through a provider factory that ignores the requested class
     * and delegates to the injected factory with userId, so the cast to T holds only for
     * GiftPlusViewModel.
     */
    internal val viewModel by viewModels<GiftPlusViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(userId) as T
            }
        }
    }

    /**
     * Reads the Int stored under "userId" in the arguments on first use; the arguments must be set
     * before the view model is first requested.
     */
    private val userId by lazy { requireArguments()["userId"] as Int }

    /**
     * One callback per fragment, reused for every bill the screen asks to proceed.
     */
    private val proceedCallback by lazy { GiftPlusProceedCallback(this) }

    /**
     * Confetti palette and view, built on first use.
     */
    private val colorsLazy = lazy {
        listOf(
            requireContext().getColor(R.color.plus_more_gradient_1),
            requireContext().getColor(R.color.plus_more_gradient_2),
            requireContext().getColor(R.color.plus_more_gradient_3),
            requireContext().getColor(R.color.plus_more_gradient_4)
        )
    }
    private val konfettiViewLazy = lazy { KonfettiView(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs on each view creation, so returning to this screen from the back stack hides the
        // bottom navigation again.
        systemBarSettings.hideBottomNavigation()
        return ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    GiftPlusScreen(
                        viewModel = viewModel,
                        onBackClicked = { findNavController().navigateUp() },
                        onBillingRequested = { bill -> bill.proceed(proceedCallback) },
                        onGiftSent = {
                            // The screen below reads the flag from its saved state; without a
                            // previous entry nothing is stored.
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("GIFT_PLUS_SUBSCRIPTION_GOT", true)
                        },
                        onShowKonfetti = ::showKonfetti
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSimpleOnBackPressedDispatcher()
        requireActivity().window.statusBarColor = requireContext().getColor(android.R.color.transparent)

        setupScreenTimeSpentDelegate(viewModel, ScreenKey.PlusGift)
        // Logs the Show event on every view creation, including a view rebuilt after coming back
        // from the back stack.
        viewModel.analyticsManager.logAnalyticsEvent(AnalyticsEvent.Subscriptions.Plus.Show)
    }

    /**
     * Confetti over the whole window: from a line 50 px above the top edge, in every direction.
     */
    private fun showKonfetti() {
        // Leaves without confetti when the fragment has no activity or the window's decor view is
        // not a FrameLayout.
        val rootView = activity?.window?.decorView as? FrameLayout ?: return
        // Detaching the reused view first stops a second call from adding a view that already has
        // a parent, which addView rejects; removing a view that is not a child does nothing.
        rootView.removeView(konfettiViewLazy.value)
        rootView.addView(konfettiViewLazy.value, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        konfettiViewLazy.value.build()
            .addColors(colorsLazy.value)
            .setDirection(0.0, 359.0)
            .setSpeed(4f, 7f)
            .setTimeToLive(3000L)
            .addShapes(Shape.Circle, Shape.Square)
            .setPosition(-50f, rootView.width + 50f, -50f, -50f)
            .streamFor(300, 5000L)
    }
}
