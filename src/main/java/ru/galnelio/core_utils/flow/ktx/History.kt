/*
 * Holds a flow value together with the value emitted before it.
 */
package ru.galnelio.core_utils.flow.ktx

data class History<T>(
    val previous: T?,
    val current: T?
)
