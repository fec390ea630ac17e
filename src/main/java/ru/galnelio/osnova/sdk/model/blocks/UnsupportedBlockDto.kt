package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A PostBlockDto whose data stays a raw JsonElement, with no typed fields.
 */
@Serializable
data class UnsupportedBlockDto(
    val data: JsonElement
) : PostBlockDto
