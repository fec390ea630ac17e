/*
 * Handles clicks on the email sign-in screen, where the mode fixed at construction picks one of
 * three actions on the given fragment.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.mvvm.auth.screens.emailSignIn.EmailSignInFragment

class EmailSignInClickListener(
    val fragment: EmailSignInFragment,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            // Login sends its analytics event before calling the view model, so the tap is
            // recorded even if that call throws; recovery follows the same order.
            0 -> {
                fragment.analyticsManager.send(AnalyticsEvent.Auth.EmailSignIn.LoginTap)
                fragment.viewModel.signInClicked()
            }
            1 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                fragment.analyticsManager.send(AnalyticsEvent.Auth.EmailSignIn.RecoverTap)
                fragment.viewModel.forgotPasswordClicked()
            }
        }
    }
}
