/*
 * Maps authorization actions onto AppState. Authorize sets the loading flag and Cancel clears it,
 * and StoreToken saves a token. UserChanged and InvalidateStoredToken replace the token and clear
 * cards, checkout data and card binding. Each branch reads the sub-states it touches with get()!!,
 * so those states must already be present.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

/**
 * Application state reducer.
 */
internal class AuthorizationReducer : Reducer {

    /**
     * Complete, like any action this reducer does not handle, returns the incoming state as is.
     */
    override fun reduce(state: AppState, action: Action): AppState {
        return when (action) {
            is AuthorizationAction.Authorize -> state.setAuthorization(
                state.authorization.get()!!.copy(
                    loading = true,
                )
            )

            is AuthorizationAction.StoreToken -> state.setAuthorization(
                state.authorization.get()!!.copy(
                    loading = false,
                    token = action.token,
                )
            )

            is AuthorizationAction.UserChanged -> {
                // This resets everything tied to the previous account. The new token is stored,
                // cards go back to null with loading off, checkout data and result are dropped,
                // and any card details and 3DS URI are cleared. InvalidateStoredToken does the
                // same but stores OAuthToken.buildEmpty().
                state.copy(
                    authorization = state.authorization.get()!!.copy(
                        loading = false,
                        token = action.token,
                    ),
                    userCards = state.userCards.get()!!.copy(
                        loading = false,
                        cards = null,
                    ),
                    checkoutState = state.checkout.get()!!.copy(
                        checkoutData = null,
                        checkoutResult = null,
                    ),
                    cardBinding = state.cardBinding.get()!!.copy(
                        cardDetails = null,
                        show3DS = null,
                    )
                )
            }

            is AuthorizationAction.Complete -> state

            is AuthorizationAction.Cancel -> state.setAuthorization(
                state.authorization.get()!!.copy(loading = false)
            )

            is AuthorizationAction.InvalidateStoredToken -> state.copy(
                authorization = state.authorization.get()!!.copy(
                    loading = false,
                    token = OAuthToken.buildEmpty(),
                ),
                userCards = state.userCards.get()!!.copy(loading = false, cards = null),
                checkoutState = state.checkout.get()!!.copy(
                    checkoutData = null,
                    checkoutResult = null,
                ),
                cardBinding = state.cardBinding.get()!!.copy(
                    cardDetails = null,
                    show3DS = null,
                )
            )

            else -> state
        }
    }
}
