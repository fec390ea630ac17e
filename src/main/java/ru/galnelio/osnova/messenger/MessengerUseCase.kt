package ru.galnelio.osnova.messenger

/**
 * Chat actions: each one goes to the server first and then to the stored chat.
 */
interface MessengerUseCase {
    suspend fun leaveChannel(channelId: String)

    suspend fun ignoreChannel(channelId: String, ignore: Boolean)

    suspend fun acceptChannel(channelId: String)

    suspend fun removeMessages(channelId: String, messageIds: List<String>)

    suspend fun markAsRead(timestamp: Long, channelId: String)

    suspend fun markChannelAsSpam(reason: Int?, channelId: String): Boolean

    suspend fun muteChannel(channelId: String, mute: Boolean)

    suspend fun sendTyping(channelId: String)
}
