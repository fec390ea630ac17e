/*
 * Records checkout progress in AppState. Checkout stores new data and clears any earlier result,
 * and Done stores the result next to that data.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.CheckoutActions
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class CheckoutReducer : Reducer {

    /**
     * Clearing checkoutResult on Checkout keeps a result from an earlier attempt from being read
     * as the new one.
     */
    override fun reduce(state: AppState, action: Action): AppState =
        when (action) {
            is CheckoutActions.Checkout -> state.setCheckout(
                state.checkout.get()!!.copy(
                    checkoutData = action.data,
                    checkoutResult = null,
                ),
            )

            is CheckoutActions.Done -> state.setCheckout(
                state.checkout.get()!!.copy(
                    checkoutResult = action.result,
                ),
            )

            else -> state
        }
}
