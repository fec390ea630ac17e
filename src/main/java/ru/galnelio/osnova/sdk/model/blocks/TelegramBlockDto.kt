/*
 * Post block pairing an AndropovDto payload with a title; neither has a default, so decoding needs
 * both keys.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class TelegramBlockDto (
	val telegram: AndropovDto,
	val title: String
) : PostBlockDto
