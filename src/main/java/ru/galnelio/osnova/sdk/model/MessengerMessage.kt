/*
 * Read-only messenger message with author, text, numeric type and status; removed and sameAuthor
 * default false.
 */
package ru.galnelio.osnova.sdk.model

data class MessengerMessage(
    val id: String,
    val type: Int,
    val status: Int,
    val author: MessengerAuthor,
    val text: String,
    val removed: Boolean = false,
    val dtCreated: Long,
    val sameAuthor: Boolean = false
)
