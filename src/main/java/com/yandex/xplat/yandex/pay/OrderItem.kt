/*
 * Turns one order line into a JSON map. Label and amount are always written, while type (as its
 * raw value) and quantity (as a nested map) appear only when non-null.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

open class OrderItem(
    private val label: String,
    private val amount: String,
    private val type: OrderItemTypes?,
    private val quantity: OrderItemQuantity?
) {
    open fun toJsonItem(): MapJSONItem {
        return MapJSONItem()
            .putString("label", label)
            .putString("amount", amount)
            .putStringIfNotNull("type", type?.toRawValue())
            .putItemIfNotNull("quantity", quantity?.toJsonItem())
    }
}
