package ru.galnelio.core_utils.pool

/**
 * Reuses objects that are costly to build: acquire hands out a released one when there is one and
 * builds a new one otherwise. Not thread-safe; use it from one thread.
 */
abstract class ObjectPool<T>(private val factory: ObjectFactory<T>) {

    fun interface ObjectFactory<T> {
        fun create(): T
    }

    private val free = ArrayDeque<T>()

    fun acquire(): T = free.removeLastOrNull() ?: factory.create()

    fun release(item: T) {
        if (item !in free) free.addLast(item)
    }
}
