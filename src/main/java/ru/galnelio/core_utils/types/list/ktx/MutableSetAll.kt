package ru.galnelio.core_utils.types.list.ktx

/*
 * Sets all elements in this [MutableList]
 * to [items]
 */

public fun <T> MutableList<T>.setAll(items: List<T>) {
    // Clearing first makes this a replacement, not a merge. Passing this same list leaves it
    // empty.
    clear()
    addAll(items)
}
