/*
 * Decodes an "is_adult" JSON flag, which falls back to false when the key is absent.
 */
package ru.galnelio.osnova.sdk.model.results

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdultResult(
    @SerialName("is_adult")
    val isAdult: Boolean = false
)
