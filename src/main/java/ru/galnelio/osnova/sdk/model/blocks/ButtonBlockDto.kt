/*
 * Serializable button block implementing PostBlockDto; none of its four fields has a default, so
 * each key is required.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class ButtonBlockDto(
    val text: String,
    val textColor: String,
    val backgroundColor: String,
    val url: String
) : PostBlockDto
