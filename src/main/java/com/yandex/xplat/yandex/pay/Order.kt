/*
 * Serializes an order into a JSON map with its id, its total and, when there are any, its items,
 * each one turned into JSON by its own toJsonItem.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.MapJSONItem

open class Order(
    private val id: String,
    private val total: OrderTotal,
    private val items: List<OrderItem>
) {
    open fun toJsonItem(): MapJSONItem {
        // An empty items list gives null, so the "items" key is left out entirely instead of being
        // written as an empty array.
        val rawItems = if (items.count() > 0) {
            ArrayJSONItem(items.mapTo(mutableListOf<JSONItem>()) { it.toJsonItem() })
        } else {
            null
        }
        return MapJSONItem()
            .putString("id", id)
            .putItem("total", total.toJsonItem())
            .putItemIfNotNull("items", rawItems)
    }
}
