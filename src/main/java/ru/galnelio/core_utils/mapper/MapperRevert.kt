/*
 * Adds the reverse direction to Mapper, with a list form that mirrors convertAll.
 */
package ru.galnelio.core_utils.mapper

interface MapperRevert<T, R> : Mapper<T, R> {

    fun revert(input: R): T

    fun revertAll(list: List<R>) = list.map(::revert)
}
