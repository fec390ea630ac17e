/*
 * Post block whose single text field is non-null and has no default.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable

@Serializable
data class TypographyBlockDto (
	val text: String
) : PostBlockDto
