/*
 * Serializable generic pair of a type string and a data value.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class TypeWithDataItemDto<out T>(
        val type: String,
        val data: T
)
