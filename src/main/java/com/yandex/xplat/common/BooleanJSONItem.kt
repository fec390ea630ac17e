/*
 * JSON node that holds one fixed boolean value.
 */
package com.yandex.xplat.common

open class BooleanJSONItem(private val value: Boolean): JSONItem(JSONItemKind.BOOLEAN) {
    fun getValue(): Boolean {
        return value
    }
}
