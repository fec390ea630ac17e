/*
 * Handles taps on the sign-in/sign-up screen, with kind choosing the action taken on the given
 * SignInSignUpFragment. Most branches first send an analytics event through the fragment's
 * analyticsManager. They then navigate with its NavController, open a link or the terms, or start
 * the Yandex login launcher held by yandexAuthHandler. Kinds 1 and 6 read isPower to choose
 * between popping and pushing, and kind 5 reads authType to pick its event.
 */
package unnamed

import android.view.View

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.yandex.authsdk.YandexAuthLoginOptions

import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.navigateToDirectionsSafely
import ru.galnelio.osnova.ktx.openLinkRespectingSettings
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragmentDirections

class AuthClickListener(val fragment: SignInSignUpFragment, val kind: Int): View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                fragment.analyticsManager.trackEvent(AnalyticsEvent.Auth.SignUp.MailTap)

                fragment
                    .findNavController()
                    .navigateToDirectionsSafely(ActionOnlyNavDirections(R.id.signInSignUpFragment_to_signUpViaMailFragment))
            }
            1 -> {
                // With isPower set, the tap only pops the back stack. Otherwise the same screen is
                // pushed again with authType SignUp and isPower true.
                if (fragment.isPower) {
                    fragment.findNavController().navigateUp()
                } else {
                    fragment
                        .findNavController()
                        .navigateToDirectionsSafely(
                            directions = SignInSignUpFragmentDirections.actionSignInSignUpFragmentToSignInSignUpFragment(
                                authType = SignInSignUpFragment.AuthType.SignUp,
                                isPower = true
                            )
                        )
                }
            }
            2 -> {
                fragment.viewModel

                val context = fragment.requireActivity()
                // The link text is read from a string resource on the host activity.
                // requireActivity throws if the fragment is not attached.
                val link = context.getString(2132017334)
                context.openLinkRespectingSettings(link, LinkAction.CHROME_CUSTOM_TABS)
            }
            3 -> {
                fragment.analyticsManager.trackEvent(AnalyticsEvent.Auth.SignUp.RulesTap)

                fragment.viewModel.openTerms(fragment.requireActivity())
            }
            4 -> {
                fragment.analyticsManager.trackEvent(AnalyticsEvent.Auth.SignIn.MailTap)

                fragment
                    .findNavController()
                    .navigateToDirectionsSafely(
                        ActionOnlyNavDirections(R.id.signInSignUpFragment_to_signInViaMailFragment)
                    )
            }
            5 -> {
                // The event follows the mode the screen is in. This when must cover every AuthType
                // value, so adding a value requires a branch here.
                val event = when (fragment.authType) {
                    SignInSignUpFragment.AuthType.SignIn -> AnalyticsEvent.Auth.SignIn.YandexTap
                    SignInSignUpFragment.AuthType.SignUp -> AnalyticsEvent.Auth.SignUp.YandexTap
                }

                fragment.analyticsManager.trackEvent(event)

                fragment.viewModel.run {
                    // loadingState is set to true before the Yandex login launcher starts, and
                    // nothing in this listener sets it back.
                    loadingState.value = true
                }

                fragment.yandexAuthHandler
                    .launcher
                    .launch(YandexAuthLoginOptions())
            }
            6 -> {
                // Same pattern as kind 1 but pushes authType SignIn. LoginTap is tracked only on
                // the push path, after navigating.
                if (fragment.isPower) {
                    fragment.findNavController().navigateUp()
                } else {
                    fragment
                        .findNavController()
                        .navigateToDirectionsSafely(
                            directions = SignInSignUpFragmentDirections.actionSignInSignUpFragmentToSignInSignUpFragment(
                                authType = SignInSignUpFragment.AuthType.SignIn,
                                isPower = true
                            )
                        )

                    fragment.analyticsManager.trackEvent(AnalyticsEvent.Auth.SignUp.LoginTap)
                }
            }
            else -> {
                // Any kind outside 0 to 6 ends up here and behaves like kind 3.
                fragment.analyticsManager.trackEvent(AnalyticsEvent.Auth.SignUp.RulesTap)

                fragment.viewModel.openTerms(fragment.requireActivity())
            }
        }
    }
}
