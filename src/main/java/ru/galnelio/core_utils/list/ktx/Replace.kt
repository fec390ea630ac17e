/*
 * Replaces the first item that matches the predicate with a new item, or optionally appends it.
 * The list is copied only when it has to change.
 */
package ru.galnelio.core_utils.list.ktx

public fun <T> List<T>.replaceFirstOrAppend(
    newItem: T,
    appendIfNotFound: Boolean,
    predicate: (T) -> Boolean
): List<T> {
    val replacedIdx = indexOfFirst(predicate)
    // No match returns the receiver itself, or a copy with newItem added at the end when
    // appendIfNotFound is true.
    if (replacedIdx == -1) {
        return if (appendIfNotFound) plus(newItem) else this
    }

    // Works on a copy so the receiver stays unchanged. For example, [a, b, c] with b matching
    // gives [a, x, c].
    val mutableList = toMutableList()
    mutableList[replacedIdx] = newItem
    return mutableList
}
