/*
 * Click handler for an EmailSignUpFragment: it logs the sign-up tap analytics event on every
 * click, then asks the view model to try to sign up.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp

import android.view.View
import ru.galnelio.feature_analytics.AnalyticsEvent

class EmailSignUpClickListener(
    val fragment: EmailSignUpFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        with (fragment) {
            analyticsManager.logAnalyticsEvent(AnalyticsEvent.Auth.EmailSignUp.SignupTap)
            viewModel.trySignUp()
        }
    }
}
