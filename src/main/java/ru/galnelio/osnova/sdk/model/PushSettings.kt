/*
 * Wraps one integer, settings, which kotlinx.serialization reads and writes under that key.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class PushSettings(
    val settings: Int
)
