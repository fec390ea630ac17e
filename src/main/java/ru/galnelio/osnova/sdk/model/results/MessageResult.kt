/*
 * Serializable holder for one Message with an optional mutable idTmp, defaulting to null.
 */
package ru.galnelio.osnova.sdk.model.results

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.messenger.Message

@Serializable
data class MessageResult(
    var idTmp: Long? = null,
    val message: Message
)
