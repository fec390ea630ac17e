/*
 * JSON array node backed by a mutable list.
 */
package com.yandex.xplat.common

open class ArrayJSONItem(private val value: MutableList<JSONItem> = ArrayList<JSONItem>()): JSONItem(JSONItemKind.ARRAY) {
    open fun add(value: JSONItem): ArrayJSONItem {
        this.value.add(value)
        // Returns this so that calls can be chained.
        return this
    }
    open fun getItems(): List<JSONItem> {
        // Returns the backing list itself rather than a copy.
        return value
    }
}
