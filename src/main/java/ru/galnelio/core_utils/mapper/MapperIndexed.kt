package ru.galnelio.core_utils.mapper

interface MapperIndexed<T, R> {

    /**
     * index is the item's position in the list given to convertAllIndexed, starting at zero.
     */
    fun convert(index: Int, input: T): R

    /**
     * Keeps order and size; an empty list gives an empty list.
     */
    fun convertAllIndexed(list: List<T>): List<R> = list.mapIndexed(::convert)
}
