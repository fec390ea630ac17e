package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.db.pojo.EmbedEntryPojo

// Nested serializable block types for buttons, embeds and headers.
class Embeds {
	@Serializable data class DBBlockEmbed (
		val embedEntry: EmbedEntryPojo
	)

	/**
	 * Every field accepts null, so partial buttons still decode.
	 */
	@Serializable data class DBBlockButton (
		val text: String?,
		val url: String?,
		val textColor: String?,
		val backgroundColor: String?
	)

	/**
	 * Text and style are required; a null or missing value fails decoding.
	 */
	@Serializable data class DBBlockHeader (
		val text: String,
		val style: String
	)
}
