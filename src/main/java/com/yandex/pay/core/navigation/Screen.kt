/*
 * Defines the concrete screens of the flow, each pairing a fragment factory with an animation
 * flag. FragmentNavigator.showScreen invokes the returned lambda, so each navigation builds a new
 * fragment, and passes shouldAnimate to the shared element transition.
 */
package com.yandex.pay.core.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import com.yandex.pay.core.ui.fragments.AuthorizationFragment
import com.yandex.pay.core.ui.fragments.BindCardFragment
import com.yandex.pay.core.ui.fragments.CardsListFragment
import com.yandex.pay.core.ui.fragments.Confirm3DSFragment
import com.yandex.pay.core.ui.fragments.PaymentFragment

internal sealed interface Screen : BaseScreen {
    /**
     * The back stack key is this class's name, so every Authorization instance, whatever its start
     * options, matches the same entry in backTo.
     */
    class Authorization(
        private val startOptions: AuthorizationFragment.StartOptions,
    ) : Screen {
        override fun fragmentCreator(): () -> Fragment = {
            AuthorizationFragment.newInstance(startOptions)
        }

        override fun shouldAnimate() = false
    }

    object GetCards : Screen {
        override fun fragmentCreator(): () -> Fragment = {
            PaymentFragment.newInstance()
        }

        override fun shouldAnimate() = false
    }

    object SelectCard : Screen {
        override fun fragmentCreator(): () -> Fragment = {
            CardsListFragment.newInstance()
        }

        override fun shouldAnimate() = true
    }

    object NewCardNumberBinding : Screen {
        override fun fragmentCreator(): () -> Fragment = {
            BindCardFragment.newInstance()
        }

        override fun shouldAnimate() = true
    }

    /**
     * The URI is captured by the lambda and handed to a new fragment on each invocation.
     */
    class Confirm3DS(
        private val uri: Uri
    ) : Screen {
        override fun fragmentCreator(): () -> Fragment = {
            Confirm3DSFragment.newInstance(uri, false)
        }

        override fun shouldAnimate() = true
    }
}
