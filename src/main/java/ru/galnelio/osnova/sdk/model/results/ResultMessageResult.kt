/*
 * Serializable holder of an optional message string; an absent field decodes to null.
 */
package ru.galnelio.osnova.sdk.model.results

import kotlinx.serialization.Serializable

@Serializable
data class ResultMessageResult(
    val message: String? = null
)
