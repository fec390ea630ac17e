/*
 * Serializable list of Message values; the JSON key "messages" fills the items property.
 */
package ru.galnelio.osnova.sdk.model.results

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.messenger.Message

@Serializable
data class MessagesResult(
    @SerialName("messages")
    val items: List<Message>
)
