package ru.galnelio.core_utils.collection

import kotlin.collections.ArrayDeque

/**
 * T : Any keeps items non-null, so a null lastItem is unambiguous.
 */
class ShuffleBag<T : Any>(private val items: List<T>) {
    private var lastItem: T? = null
    private val queue = ArrayDeque<T>()
}
