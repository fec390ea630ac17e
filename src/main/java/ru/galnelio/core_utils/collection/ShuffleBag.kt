package ru.galnelio.core_utils.collection

import kotlin.collections.ArrayDeque

/**
 * T : Any keeps items non-null, so a null lastItem is unambiguous.
 */
class ShuffleBag<T : Any>(private val items: List<T>) {
    private var lastItem: T? = null
    private val queue = ArrayDeque<T>()

    /**
     * Hands out the items in shuffled rounds; a new round never starts with the item the last
     * one ended on, so no item comes twice in a row.
     */
    fun next(): T {
        if (queue.isEmpty()) {
            queue.addAll(items.shuffled())
            if (queue.size > 1 && queue.first() == lastItem) queue.addLast(queue.removeFirst())
        }
        return queue.removeFirst().also { lastItem = it }
    }
}
