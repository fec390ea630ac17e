package ru.galnelio.core_utils.types.ktx

/**
 * Shortcut for creating a [Pair]
 */
public fun <K, V> toPair(first: K, second: V): Pair<K, V> =
    Pair(first, second)
