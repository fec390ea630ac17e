/*
 * Holds a success flag and a count, and both keys must be present to decode.
 */
package ru.galnelio.osnova.sdk.model.results

import kotlinx.serialization.Serializable

@Serializable
data class FaveResult(
    val success: Boolean,
    val count: Int
)
