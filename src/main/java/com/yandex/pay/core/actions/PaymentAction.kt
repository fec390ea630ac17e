/*
 * Holds the payment Validate action, which carries the order details to validate.
 */
package com.yandex.pay.core.actions

import com.yandex.pay.core.data.OrderDetails

internal interface PaymentAction {
    class Validate(val orderDetails: OrderDetails) : Action
}
