/*
 * Pairs a serializable payload of any type with optional metadata, which is null when absent.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryItemDto<out T>(
    val data: T,
    val meta: ConsolidatedItem.Meta? = null
)
