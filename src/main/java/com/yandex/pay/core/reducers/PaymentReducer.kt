/*
 * On Validate, marks user cards as loading and order details as validating in one copy; any other
 * action leaves AppState unchanged.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.PaymentAction
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class PaymentReducer : Reducer {

    /**
     * The validating flag is later cleared by SetupReducer on ConfirmOrderDetailsValidated or by
     * GeneralReducer on error and reset actions.
     */
    override fun reduce(state: AppState, action: Action): AppState {
        return when (action) {
            is PaymentAction.Validate -> state.copy(
                userCards = state.userCards.get()!!.copy(
                    loading = true,
                ),
                orderDetails = state.orderDetails.get()!!.copy(
                    validating = true,
                )
            )
            else -> state
        }
    }
}
