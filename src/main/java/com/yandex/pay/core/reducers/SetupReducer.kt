/*
 * Stores validated order details and ends validation when ConfirmOrderDetailsValidated arrives;
 * any other action returns the state unchanged.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class SetupReducer : Reducer {

    override fun reduce(state: AppState, action: Action): AppState {
        return when (action) {
            is GeneralActions.ConfirmOrderDetailsValidated -> {
                // Setting validating to false ends the validating state that
                // PaymentReducer.Validate or a GetCards with validation turned on.
                state.setOrderDetails(
                    state.orderDetails.get()!!.copy(
                        orderDetails = action.details,
                        validating = false,
                    )
                )
            }

            else -> state
        }
    }
}
