/*
 * Serializable header block that implements PostBlockDto.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if text or style is missing.
 */
@Serializable
data class HeaderBlockDto(
    val text: String,
    val style: String,
) : PostBlockDto
