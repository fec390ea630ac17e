/*
 * Wraps a string as a JSON item of kind STRING, readable through getValue.
 */
package com.yandex.xplat.common

open class StringJSONItem(private val value: String) : JSONItem(JSONItemKind.STRING) {
    fun getValue(): String {
        return value
    }
}
