/*
 * Carries one messenger message with its stored fields, reply and channel embeds, and an optional
 * author and media list. Status defaults to -1, which isSent reads as unsent.
 */
package ru.galnelio.osnova.db.pojo

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBAttach
import ru.galnelio.osnova.db.entities.DBMessengerAuthor

data class MessengerMessagePOJO(
    var messageId: String,
    var type: Int,
    var status: Int = -1,
    var authorId: Int,
    var text: String? = null,
    var removed: Boolean = false,
    var dtCreated: Long? = null,
    var paramsJson: String? = null,
    var inAppStatus: Int = -2,
    var inAppMedia: String = "",
    var replyTo: Embeds.MessengerReplyTo?,
    var channel: Embeds.MessengerChannel?,

    var author: DBMessengerAuthor? = null,
    var media: List<DBAttach>? = null
) {
    /**
     * Only type 0 counts as a message.
     */
    val isMessage get() = type == 0

    fun isSent() = status != -1
}
