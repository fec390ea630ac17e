package ru.galnelio.osnova.mapper

import javax.inject.Inject

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBMessengerChannel
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.sdk.model.messenger.Channel

class MessengerChannelMapper @Inject constructor(private val json: Json) : Mapper<Channel, DBMessengerChannel> {
    /**
     * A last message without an id is dropped whole, even if it has text. Its media is stored as a
     * count, 0 when absent. Its params are stored as a JSON string, so null params become the text
     * null. picture and an empty channelId follow the same rules as MessengerAuthorMapper.
     */
    override fun convert(data: Channel) = DBMessengerChannel(
        channelId = data.id ?: "",
        idOriginal = data.idOriginal,
        type = data.type,
        title = data.title,
        description = data.description,
        picture = LeonardoOsnova.buildScaledUrl(310, data.pictureData?.data?.uuid)
            ?: LeonardoOsnova.toScaledCropUrl(data.picture),
        lastMessage = data.lastMessage?.let { lastMessage ->
            lastMessage.id?.let { id ->
                Embeds.MessengerLastMessage(
                    id = id.toString(),
                    type = lastMessage.type,
                    authorId = lastMessage.author?.id,
                    authorTitle = lastMessage.author?.title,
                    authorLastSeen = lastMessage.author?.lastSeen,
                    text = lastMessage.text,
                    status = lastMessage.status,
                    removed = lastMessage.removed,
                    dtCreated = lastMessage.dtCreatedToLong,
                    mediaCount = lastMessage.media?.size ?: 0,
                    paramsJson = json.encodeToString(JsonElement.serializer().nullable, lastMessage.params)
                )
            }
        },
        dtCreated = data.dtCreated,
        dtUpdated = data.dtUpdated,
        dtLeave = data.dtLeave,
        pendingAcceptance = data.pendingAcceptance,
        role = data.role,
        membersCount = data.membersCount,
        unreadCount = data.unreadCount,
        isMuted = data.isMuted,
        isEnabledMessenger = data.isEnabledMessenger,
        isIgnored = data.isIgnored,
        ignoredType = data.ignoredType,
        isBanned = data.isBanned,
        isVerified = data.isVerified,
        isInexistent = data.isInexistent,
        isNew = data.isNew
    )
}
