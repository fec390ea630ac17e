/*
 * Serializable post block carrying a list type string and its item strings, both required when
 * decoding.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class ListBlockDto
(
	val type: String,
	val items: List<String>
) : PostBlockDto
