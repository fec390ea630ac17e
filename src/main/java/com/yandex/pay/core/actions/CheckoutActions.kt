/*
 * Checkout actions: the private constructor forces creation through create, which calls
 * api.checkout with the merchant id and payment sheet before it returns the action, and a
 * successful result is dispatched as Done.
 */
package com.yandex.pay.core.actions

import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.data.CheckoutData
import com.yandex.pay.core.data.PaymentCheckoutResult
import com.yandex.pay.core.infra.Dispatch

internal interface CheckoutActions {
    class Checkout private constructor(val data: CheckoutData) : Action {

        companion object {
            fun create(
                data: CheckoutData,
                api: XPlatApi,
                dispatch: Dispatch,
                errorProcessor: ((exception: Throwable) -> Unit)?,
            ): Checkout {
                api.checkout(data.merchantId, data.paymentSheet) { result ->
                    result.onSuccess { dispatch(Done(it)) }
                    // Failures reach only errorProcessor; if it is null, the exception is dropped
                    // and nothing is dispatched.
                    result.exceptionOrNull()?.let { errorProcessor?.invoke(it) }
                }

                return Checkout(data)
            }
        }
    }

    class Done(val result: PaymentCheckoutResult) : Action
}
