/*
 * Holds optional order details and a validating flag, starting as null and false.
 */
package com.yandex.pay.core.state

import com.yandex.pay.core.data.OrderDetails

internal data class OrderDetailsState(
    val orderDetails: OrderDetails?,
    val validating: Boolean,
) {
    companion object {
        fun initial() = OrderDetailsState(
            orderDetails = null,
            validating = false,
        )
    }
}
