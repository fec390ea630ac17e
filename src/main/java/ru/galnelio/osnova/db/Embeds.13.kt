package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable

class Embeds {
	/**
	 * Only enabled is required when decoding; missing fields default to null.
	 */
	@Serializable
	data class SubsiteCommentEditor(
		val enabled: Boolean,
		val who: String? = null,
		val text: String? = null,
		val until: String? = null,
		val reason: String? = null,
		val type: String? = null,
	)
	
	data class MessengerReplyTo(
		var id: String,
		var type: Int? = null,
		var authorId: String? = null,
		var authorTitle: String? = null,
		var status: Int = 0,
		var text: String? = null,
		var removed: Boolean = false,
		var mediaCount: Int = 0,
	)
}
