/*
 * Maps a messenger message into its database row, storing params as a JSON string. convert always
 * leaves replyTo null, while convertWithReplyTo runs convert and then fills replyTo from a second
 * message.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBMessengerMessage
import ru.galnelio.osnova.sdk.model.messenger.Message

class MessengerMessageMapper @Inject constructor(private val json: Json) : Mapper<Message, DBMessengerMessage> {
    /**
     * A missing message or channel id becomes an empty string and a missing channel type becomes
     * 0, so the embedded channel is never null.
     */
    override fun convert(data: Message) = DBMessengerMessage(
        messageId = data.id ?: "",
        type = data.type,
        status = data.status,
        authorId = data.author?.id,
        text = data.text,
        replyTo = null,
        removed = data.removed,
        dtCreated = data.dtCreatedToLong,
        channel = Embeds.MessengerChannel(
            id = data.channel?.id ?: "",
            idOriginal = data.channel?.idOriginal,
            type = data.channel?.type ?: 0
        ),
        paramsJson = json.encodeToString(JsonElement.serializer().nullable, data.params),
    )

    fun convertWithReplyTo(message: Message, replyTo: Message?) = convert(message).apply {
        // A reply target whose id is null or empty is dropped, which leaves replyTo null. This
        // check is what keeps the id!! below from throwing. The reply's media is kept only as a
        // count, 0 when absent.
        this.replyTo = replyTo?.takeIf { !it.id.isNullOrEmpty() }?.let {
            Embeds.MessengerReplyTo(
                id = it.id!!,
                type = it.type,
                authorId = it.author?.id,
                authorTitle = it.author?.title,
                status = it.status,
                text = it.text,
                removed = it.removed,
                mediaCount = it.media?.size ?: 0,
            )
        }
    }
}
