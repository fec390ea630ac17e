/*
 * Handles a click by sending an analytics event through the fragment's manager and then popping
 * the navigation back stack. Id 0 records the sign-up close tap, and every other id records the
 * sign-in back tap. The clicked view is not used.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment

class SignInSignUpClickHandler(
    @JvmField val fragment: SignInSignUpFragment,
    @JvmField val id: Int
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (id) {
            0 -> {
                AnalyticsManager.track(
                    fragment.analyticsManager, AnalyticsEvent.Auth.SignUp.CloseTap
                )
                // Popping happens after tracking, so the event is sent before the screen leaves.
                fragment.findNavController().popBackStack()
            }
            else -> {
                AnalyticsManager.track(
                    fragment.analyticsManager, AnalyticsEvent.Auth.SignIn.BackTap
                )
                // Any id other than 0 lands here with the same pop.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
