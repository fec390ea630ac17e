/*
 * Wraps a Double as a JSON item of kind DOUBLE, readable through getValue.
 */
package com.yandex.xplat.common

open class DoubleJSONItem(private val value: Double) : JSONItem(JSONItemKind.DOUBLE) {
    fun getValue(): Double = value
}
