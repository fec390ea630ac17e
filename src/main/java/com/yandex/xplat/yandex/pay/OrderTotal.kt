/*
 * Serializes an order total to a JSON map; amount is always written, label only when non-null.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

open class OrderTotal(private val amount: String, private val label: String?) {
    open fun toJSON(): MapJSONItem {
        val total = MapJSONItem()
            .putString("amount", amount)
            .putStringIfNotNull("label", label)

        return total
    }
}
