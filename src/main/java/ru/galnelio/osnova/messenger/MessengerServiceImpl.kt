/*
 * Wraps the server's messenger endpoints in the API's methodsV2 group. Five action calls (spam,
 * mute, unmute, ignore, unignore) reduce the response to a Boolean that is true only when the
 * response result exists and its inner result flag is true. A missing body therefore counts as
 * failure rather than raising an exception. getCounter instead throws when the result is missing.
 * acceptChannel, removeMessages, markAsRead and sendTyping discard the response, while
 * leaveChannel returns it unchanged.
 */
package ru.galnelio.osnova.messenger

import javax.inject.Inject

import kotlinx.serialization.json.Json

import ru.galnelio.osnova.mapper.CounterMapper
import ru.galnelio.osnova.models.CounterModel
import ru.galnelio.osnova.sdk.API

class MessengerServiceImpl @Inject constructor(
    val api: API,
    val json: Json,
    counterMapper: CounterMapper
) : MessengerService {
    override suspend fun getCounter(): CounterModel {
        // A null result throws a generic Exception instead of returning a zero count.
        val counter = api.methodsV2.messengerGetCounter().result
            ?: throw Exception("При запросе произошла ошибка")
        return CounterModel(counter.counter)
    }

    override suspend fun markChannelAsSpam(
        complaintType: Int?,
        channelId: String
    ): Boolean = api.methodsV2.messengerMarkChannelAsSpam(channelId, complaintType).result?.result == true

    override suspend fun muteChannel(channelId: String) = api.methodsV2.channelMute(channelId).result?.result == true

    override suspend fun unmuteChannel(channelId: String): Boolean = api.methodsV2.channelUnmute(channelId).result?.result == true

    override suspend fun ignoreChannel(channelId: String): Boolean = api.methodsV2.channelIgnore(channelId).result?.result == true

    override suspend fun unignoreChannel(channelId: String): Boolean = api.methodsV2.channelUnignore(channelId).result?.result == true

    override suspend fun leaveChannel(channelId: String) = api.methodsV2.messengerChannelLeave(channelId)

    override suspend fun acceptChannel(channelId: String) {
        api.methodsV2.messengerAcceptChannel(channelId)
    }

    /**
     * The ids go to the server as one comma-separated field.
     */
    override suspend fun removeMessages(channelId: String, messageIds: List<String>) {
        api.methodsV2.messengerRemoveMessages(channelId, messageIds.joinToString(","))
    }

    /**
     * This takes the timestamp first but passes it after channelId to the API.
     */
    override suspend fun markAsRead(timestamp: Long, channelId: String) {
        api.methodsV2.messengerMarkAsRead(channelId, timestamp)
    }

    override suspend fun sendTyping(channelId: String) {
        api.methodsV2.messengerTyping(channelId)
    }
}
