/*
 * Maps each order item type to the uppercase string used for it in serialized data.
 */
package com.yandex.xplat.yandex.pay

fun toRawValue(value: OrderItemTypes): String {
    return when (value) {
        OrderItemTypes.Pickup -> "PICKUP"
        OrderItemTypes.Shipping -> "SHIPPING"
        OrderItemTypes.Discount -> "DISCOUNT"
        OrderItemTypes.Promocode -> "PROMOCODE"
    }
}
