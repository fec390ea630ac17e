/*
 * Post block holding code text and language, both required when decoding.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class CodeBlockDto(
    val text: String,
    val lang: String
) : PostBlockDto
