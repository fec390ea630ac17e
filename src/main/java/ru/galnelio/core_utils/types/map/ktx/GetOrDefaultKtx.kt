/*
 * A map lookup that falls back to defaultValue when the key is missing.
 */
package ru.galnelio.core_utils.types.map.ktx

/**
 * A key that is present with a null value also yields defaultValue.
 */
public inline fun <K, V> Map<K, V>.getOrDefault(key: K, defaultValue: V): V =
    get(key) ?: defaultValue
