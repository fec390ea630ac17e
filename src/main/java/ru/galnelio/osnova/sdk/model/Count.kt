/*
 * Serializable wrapper mapping a JSON object's single integer count field.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Count(
    val count: Int
)
