/*
 * Chooses the first screen when the flow starts. A KickOff action routes forward to the card list
 * if the token storage holds a value, and otherwise to authorization in its AUTHORIZATION mode.
 * KickOff is returned without calling next, so the chain stops there. Every other action is passed
 * on unchanged.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.storage.Storage
import com.yandex.pay.core.ui.fragments.AuthorizationFragment

/**
 * Responsible for startup workflow
 */
internal class SetupMiddleware(
    private val router: Router,
    private val tokenStorage: Storage<OAuthToken>
) : Middleware {

    override fun process(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        return when (action) {
            is GeneralActions.KickOff -> {
                // Only the presence of a token is tested; its content is not inspected here.
                if (tokenStorage.get() != null) {
                    router.forward(Screen.GetCards)
                } else {
                    router.forward(
                        Screen.Authorization(AuthorizationFragment.StartOptions.AUTHORIZATION)
                    )
                }
                action
            }
            else -> next.proceed(state, action)
        }
    }
}
