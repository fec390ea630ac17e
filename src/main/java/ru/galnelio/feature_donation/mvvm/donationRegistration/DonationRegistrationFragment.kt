/*
 * Hosts the donation registration screen as a Compose view inside a Hilt fragment, and hands both
 * the fragment and its ComposeView to DonationRegistrationContent. Once the view exists, it
 * installs back handling, hides the bottom navigation, pads the view sideways by the system window
 * insets and starts screen time tracking for the DonationsRegistration key.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_utils.navigation.ktx.addSimpleOnBackPressedDispatcher
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.ktx.setupScreenTimeSpentDelegate
import ru.galnelio.feature_analytics.model.ScreenKey

@AndroidEntryPoint(Fragment::class)
class DonationRegistrationFragment : Hilt_DonationRegistrationFragment() {
    companion object

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    @Inject
    lateinit var screenHitDelegate: ScreenHitDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            // Disposes the composition when the view tree lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment, which can outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DonationRegistrationContent(
                    fragment = this@DonationRegistrationFragment,
                    view = this
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSimpleOnBackPressedDispatcher()
        systemBarSettings.hideBottomNavigation()
        WCompatUtil.Builder(view, view)
            .apply { doOnApplyWindowInsets { v, insets ->
                val insetLeft = insets.systemWindowInsetLeft
                val insetRight = insets.systemWindowInsetRight
                // Only the left and right insets are applied, top and bottom stay 0, and the
                // insets are returned as received.
                v.setPaddingRelative(insetLeft, 0, insetRight, 0)
                insets
            } }
            .apply()
        setupScreenTimeSpentDelegate(
            delegate = screenHitDelegate,
            screen = ScreenKey.DonationsRegistration
        )
    }
}
