package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

/**
 * Order item quantity data model.
 *
 * @param count Quantity, given as a string
 * @param label Optional label
 */
open class OrderItemQuantity(private val count: String, private val label: String?) {
    /**
     * A null label leaves out the "label" key; the count is always written as a string.
     */
    open fun toJsonItem(): MapJSONItem {
        return MapJSONItem()
            .putString("count", count)
            .putStringIfNotNull("label", label)
    }
}
