/*
 * Serializable post block holding a required AndropovDto link, so decoding fails when the link is
 * missing.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class LinkBlockDto
(
	val link: AndropovDto
) : PostBlockDto
