/*
 * Pairs checkout input with its result, and both start as null.
 */
package com.yandex.pay.core.state

import com.yandex.pay.core.data.CheckoutData
import com.yandex.pay.core.data.PaymentCheckoutResult

internal data class CheckoutState(
    val checkoutData: CheckoutData?,
    val checkoutResult: PaymentCheckoutResult?
) {
    companion object {
        fun initial() = CheckoutState(
            checkoutData = null,
            checkoutResult = null
        )
    }

    /**
     * Pending means data is set but no result has arrived yet; hasResult ignores checkoutData
     * entirely.
     */
    fun isPending(): Boolean  = checkoutData != null && checkoutResult == null

    fun hasResult(): Boolean  = checkoutResult != null
}
