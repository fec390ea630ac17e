/*
 * Serializable block with a type, hidden flag, optional anchor, and its data kept as untyped JSON.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class BlockDto(
    val type: String,
    val hidden: Boolean,
    val anchor: String? = null,
    val data: JsonElement
)
