package ru.galnelio.osnova.messenger

import ru.galnelio.osnova.models.CounterModel

/**
 * The messenger's server calls.
 */
interface MessengerService {
    suspend fun getCounter(): CounterModel

    suspend fun leaveChannel(channelId: String)

    suspend fun acceptChannel(channelId: String)

    suspend fun removeMessages(channelId: String, messageIds: List<String>)

    suspend fun markAsRead(timestamp: Long, channelId: String)

    suspend fun sendTyping(channelId: String)

    suspend fun markChannelAsSpam(complaintType: Int?, channelId: String): Boolean

    suspend fun muteChannel(channelId: String): Boolean

    suspend fun unmuteChannel(channelId: String): Boolean

    suspend fun ignoreChannel(channelId: String): Boolean

    suspend fun unignoreChannel(channelId: String): Boolean
}
