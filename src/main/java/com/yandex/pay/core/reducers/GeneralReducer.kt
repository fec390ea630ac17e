/*
 * Handles app-wide error and reset actions. SetError stores the error, turns off the loading and
 * validating flags, and drops the checkout result and card binding. ResetLoading clears checkout
 * data, binding and the card and validation flags, but keeps the error. RecoverFromError clears
 * the error along with checkout and binding data.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class GeneralReducer : Reducer {

    /**
     * SetError passes six sub-states by position, so it relies on AppState's first parameters
     * being general, user cards, authorization, order details, checkout and card binding, in that
     * order. Unlike ResetLoading and RecoverFromError, it keeps checkoutData and clears only the
     * result.
     */
    override fun reduce(state: AppState, action: Action): AppState =
        when (action) {
            is GeneralActions.SetError -> state.copy(
                state.general.get()!!.copy(
                    error = action.error,
                ),
                state.userCards.get()!!.copy(
                    loading = false,
                ),
                state.authorization.get()!!.copy(
                    loading = false,
                ),
                state.orderDetails.get()!!.copy(
                    validating = false,
                ),
                state.checkout.get()!!.copy(
                    checkoutResult = null,
                ),
                state.cardBinding.get()!!.copy(
                    cardDetails = null,
                    show3DS = null,
                ),
            )

            is GeneralActions.ResetLoading -> state.copy(
                checkoutState = state.checkout.get()!!.copy(
                    checkoutData = null,
                    checkoutResult = null,
                ),
                cardBinding = state.cardBinding.get()!!.copy(
                    cardDetails = null,
                    show3DS = null,
                ),
                userCards = state.userCards.get()!!.copy(
                    loading = false,
                ),
                orderDetails = state.orderDetails.get()!!.copy(
                    validating = false,
                ),
            )

            is GeneralActions.RecoverFromError -> state.copy(
                checkoutState = state.checkout.get()!!.copy(
                    checkoutData = null,
                    checkoutResult = null,
                ),
                cardBinding = state.cardBinding.get()!!.copy(
                    cardDetails = null,
                    show3DS = null,
                ),
                generalState = state.general.get()!!.copy(
                    error = null,
                ),
            )

            else -> state
        }
}
