/*
 * Post block holding one AndropovDto payload, for kotlinx.serialization.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class SpotifyItemBlockDto (
	@SerialName("spotify")
	val itemBox: AndropovDto
) : PostBlockDto
