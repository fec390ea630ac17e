/*
 * Serializable link block whose attachment defaults to null when the input omits it.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.Attach

@Serializable
data class LinkBlock
(
	val link: Attach? = null
)
