/*
 * Plain data holder for a messenger participant; isVerified defaults to false.
 */
package ru.galnelio.osnova.sdk.model

data class MessengerAuthor(
	val id: Int,
	val title: String,
	val picture: String,
	val isVerified: Boolean = false,
	val lastSeen: String
)
