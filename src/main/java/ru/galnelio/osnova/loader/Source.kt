package ru.galnelio.osnova.loader

import androidx.lifecycle.LiveData

/**
 * Adds items of its own at some positions of a Loader's list, before the converted row at that
 * position.
 */
interface Source<T, V> {
    /**
     * Called on every trigger with its flags. Does nothing unless overridden.
     */
    suspend fun init(data: InitData) {
    }

    /**
     * The items to put at requestPosition, before current; above is the row before it. current is
     * null when the list has no rows.
     */
    suspend fun load(requestPosition: Int, current: T?, above: T?): List<V>

    fun containsPosition(requestPosition: Int): Boolean

    /**
     * LiveData whose changes rebuild the list.
     */
    fun getItems(): List<LiveData<*>>
}
