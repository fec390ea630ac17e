/*
 * Click handler for a ChangePasswordFragment: it logs analytics when allowed, then starts the view
 * model's password change.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword

import android.view.View
import ru.galnelio.feature_analytics.AnalyticsEvent

class ChangePasswordClickListener(
    val fragment: ChangePasswordFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        with (fragment) {
            // The change attempt below runs whether or not this check passes.
            if (shouldSendAnalytics()) {
                analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.RestorePassword.RecoverTap)
            }
            viewModel.tryChangePassword()
        }
    }
}
