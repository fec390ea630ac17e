/*
 * Holds an INTEGER JSON item's number as a Long, built only through the two factories.
 */
package com.yandex.xplat.common

/**
 * A whole number, kept as Long.
 */
open class IntegerJSONItem private constructor(private val value: Long) : JSONItem(JSONItemKind.INTEGER) {
    companion object {
        fun fromInt(value: Int): IntegerJSONItem = IntegerJSONItem(value.toLong())
        fun fromLong(value: Long): IntegerJSONItem = IntegerJSONItem(value)
    }

    fun getLongValue(): Long = value

    /**
     * Outside Int range, toInt keeps only the low 32 bits.
     */
    fun getIntValue(): Int = value.toInt()
}
