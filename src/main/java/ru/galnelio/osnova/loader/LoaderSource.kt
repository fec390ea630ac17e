package ru.galnelio.osnova.loader

import androidx.lifecycle.LiveData

/**
 * A Source that serves a single position, defaultPosition.
 */
abstract class LoaderSource<T, V> : Source<T, V> {
    /**
     * The default Int.MIN_VALUE matches no row unless a subclass overrides it.
     */
    open val defaultPosition: Int = Int.MIN_VALUE

    final override suspend fun load(requestPosition: Int, current: T?, above: T?): List<V> = load(current, above)

    /**
     * requestPosition is not passed on, so only the row and the row above it reach fetch.
     */
    open suspend fun load(current: T?, above: T?): List<V> = fetch(current, above)

    open fun fetch(current: T?, above: T?): List<V> = emptyList()

    final override fun containsPosition(requestPosition: Int): Boolean = defaultPosition == requestPosition

    override fun getItems(): List<LiveData<*>> = emptyList()
}
