/*
 * Post block for a divider whose type string must be present when decoding.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class DividerBlockDto(
    val type: String
) : PostBlockDto
