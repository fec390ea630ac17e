/*
 * Converts one value, and converts lists item by item, keeping their order.
 */
package ru.galnelio.core_utils.mapper

interface Mapper<T, R> {

    fun convert(input: T): R

    fun convertAll(list: List<T>) = list.map(::convert)
}
