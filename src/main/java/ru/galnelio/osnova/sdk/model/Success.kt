/*
 * Serializable result holding a single success flag, which defaults to false when the field is
 * absent.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Success(
    val success: Boolean = false
)
