/*
 * Plain data holder for a messenger conversation, carrying its last message, creation and update
 * times, and member authors.
 */
package ru.galnelio.osnova.sdk.model

data class MessengerChannel(
	val id: String,
	val idOriginal: String,
	val type: Int,
	val title: String,
	val picture: String,
	val lastMessage: MessengerMessage,
	val dtCreated: Long,
	val dtUpdated: Long,
	val pendingAcceptance: Boolean = false,
	val members: List<MessengerAuthor>
)
